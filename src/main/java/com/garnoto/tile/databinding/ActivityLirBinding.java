/*
 * Holds typed references to the views of the activity_lir layout. inflate creates the layout and
 * hands its root to bind, which looks up each required child by ID and either returns a binding
 * over all of them or throws. The action bar holder, the frame toast, the lir_progress_bar include
 * and the smart action bar are all required. The two included layouts are wrapped in their own
 * bindings. Callers reach views through the public final fields and reach the root through
 * getRoot.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.activity_lir.
 */
public final class ActivityLirBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout actionBarHolder;

  public final FrameToastBinding frameToast;

  public final LirProgressHeaderItemsBinding lirProgressBar;

  public final DynamicActionBarView smartActionBar;

  public ActivityLirBinding(LinearLayout rootView, FrameLayout actionBarHolder, FrameToastBinding frameToast, LirProgressHeaderItemsBinding lirProgressBar, DynamicActionBarView smartActionBar) {
    this.rootView = rootView;
    this.actionBarHolder = actionBarHolder;
    this.frameToast = frameToast;
    this.lirProgressBar = lirProgressBar;
    this.smartActionBar = smartActionBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLirBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLirBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
    // inflated view itself is returned. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLirBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first view not found.
    // For example, with action_bar_holder present but frame_toast absent, the message ends in
    // frame_toast's resource name and the later two IDs are never looked up.
    missingId: {
      id = R.id.action_bar_holder;
      FrameLayout actionBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionBarHolder == null) {
        break missingId;
      }

      id = R.id.frame_toast;
      View frameToastView = ViewBindings.findChildViewById(rootView, id);
      if (frameToastView == null) {
        break missingId;
      }
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frameToastView);

      id = R.id.lir_progress_bar;
      View lirProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (lirProgressBarView == null) {
        break missingId;
      }
      LirProgressHeaderItemsBinding lirProgressBar = LirProgressHeaderItemsBinding.bind(lirProgressBarView);

      id = R.id.smart_action_bar;
      DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(rootView, id);
      if (smartActionBar == null) {
        break missingId;
      }

      return new ActivityLirBinding((LinearLayout) rootView, actionBarHolder, frameToast, lirProgressBar, smartActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
