/*
 * Binds the root LinearLayout of lir_confirmation and its one required TextView with ID
 * start_date. Inflation funnels into bind, which either returns the binding or throws naming the
 * missing view.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_confirmation.
 */
public final class LirConfirmationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView startDate;

  public LirConfirmationBinding(LinearLayout rootView, TextView startDate) {
    this.rootView = rootView;
    this.startDate = startDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirConfirmationBinding bind(View rootView) {
    int id;
    missingId: {
      // Sets id before searching so the error below can name this view if it is absent.
      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      return new LirConfirmationBinding((LinearLayout) rootView, startDate);
    }
    // Runs only after the break; the resource name of id becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
