/*
 * Binds the root LinearLayout of lir_category_selector and its one required TextView with ID
 * category. LirCoverageDetailsFragmentBinding also uses this binding for its nested
 * category_selector view.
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
 * Binding for R.layout.lir_category_selector.
 */
public final class LirCategorySelectorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView category;

  public LirCategorySelectorBinding(LinearLayout rootView, TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirCategorySelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCategorySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCategorySelectorBinding bind(View rootView) {
    int id;
    missingId: {
      // Single lookup; a null result breaks out with id pointing at R.id.category.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      return new LirCategorySelectorBinding((LinearLayout) rootView, category);
    }
    // Converts the missing ID to package:type/name form for the error; a root that is not a
    // LinearLayout would instead fail at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
