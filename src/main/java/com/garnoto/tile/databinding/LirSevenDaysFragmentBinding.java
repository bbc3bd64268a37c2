/*
 * Wraps the lir_seven_days_fragment view tree as final, typed references to its ConstraintLayout
 * root and four required children. Either inflate overload builds the tree and passes it to bind.
 * bind looks up each child by ID and builds the holder only when all four are found. Callers may
 * also call bind directly on a tree inflated elsewhere. The binding keeps no other state, so each
 * new inflation needs a new instance.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_seven_days_fragment.
 */
public final class LirSevenDaysFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type narrows the
   * interface's View to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final TextView lirDaysRemaining;

  public final Button lirSubmitButton;

  public final FrameLayout loadingLayout;

  public LirSevenDaysFragmentBinding(ConstraintLayout rootView, DynamicActionBarView dynamicActionBar, TextView lirDaysRemaining, Button lirSubmitButton, FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.lirDaysRemaining = lirDaysRemaining;
    this.lirSubmitButton = lirSubmitButton;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LirSevenDaysFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. parent only supplies layout parameters for the
   * root, and addView attaches it afterwards, so parent must be non-null whenever attachToParent
   * is true.
   */
  public static LirSevenDaysFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_seven_days_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirSevenDaysFragmentBinding bind(View rootView) {
    int id;
    // id is set again before each lookup, so when a check breaks out of this block it still holds
    // the ID that was not found. For example, a missing lir_submit_button leaves id at
    // R.id.lir_submit_button, and loading_layout is never searched.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.lir_days_remaining;
      TextView lirDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (lirDaysRemaining == null) {
        break missingId;
      }

      id = R.id.lir_submit_button;
      Button lirSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (lirSubmitButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new LirSevenDaysFragmentBinding((ConstraintLayout) rootView, dynamicActionBar, lirDaysRemaining, lirSubmitButton, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
