/*
 * Binds the error screen layout, whose root must be a ConstraintLayout, to fields for its action
 * bar, help-center text and error message. inflate feeds the inflated root into bind, which
 * resolves the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_error_fragment.
 */
public final class LirErrorFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final TextView lirContactHelpCenter;

  public final TextView lirErrorMessage;

  public LirErrorFragmentBinding(ConstraintLayout rootView, DynamicActionBarView dynamicActionBar, TextView lirContactHelpCenter, TextView lirErrorMessage) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirContactHelpCenter = lirContactHelpCenter;
    this.lirErrorMessage = lirErrorMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LirErrorFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The layout is inflated detached and added
   * afterwards so bind still receives the layout's own root, not the parent.
   */
  public static LirErrorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirErrorFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_contact_help_center;
      TextView lirContactHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (lirContactHelpCenter == null) {
        break missingId;
      }

      id = R.id.lir_error_message;
      TextView lirErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (lirErrorMessage == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LirErrorFragmentBinding((ConstraintLayout) rootView, dynamicActionBar, lirContactHelpCenter, lirErrorMessage);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
