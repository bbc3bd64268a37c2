/*
 * Holds the pelte_dor_activity views under a CoordinatorLayout: a toast frame wrapped in
 * FrameToastBinding, a FrameLayout named for a bottom sheet fragment, and a DynamicActionBarView.
 * inflate builds the tree and calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.pelte_dor_activity.
 */
public final class PelteDorActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a raw view. bind builds it from the FrameLayout found at frame_toast.
   */
  public final FrameToastBinding frameToast;

  public final FrameLayout pelteDorBottomSheetFragment;

  public final DynamicActionBarView smartActionBar;

  public PelteDorActivityBinding(CoordinatorLayout rootView, FrameToastBinding frameToast, FrameLayout pelteDorBottomSheetFragment, DynamicActionBarView smartActionBar) {
    this.rootView = rootView;
    this.frameToast = frameToast;
    this.pelteDorBottomSheetFragment = pelteDorBottomSheetFragment;
    this.smartActionBar = smartActionBar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PelteDorActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches. parent gives layout parameters, and addView is called on it
   * only when attachToParent is true, so it must then be non-null.
   */
  public static PelteDorActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pelte_dor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelteDorActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_toast;
      View frameToastView = ViewBindings.findChildViewById(rootView, id);
      if (frameToastView == null) {
        break missingId;
      }
      // Built with the constructor, not a bind call, so nothing inside the toast frame is checked
      // here. Only the FrameLayout cast can fail, with ClassCastException, before the next lookup.
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frameToastView);

      id = R.id.pelte_dor_bottom_sheet_fragment;
      FrameLayout pelteDorBottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (pelteDorBottomSheetFragment == null) {
        break missingId;
      }

      // If smart_action_bar is the only missing view, id holds R.id.smart_action_bar when the
      // block breaks, and that is the name reported.
      id = R.id.smart_action_bar;
      DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(rootView, id);
      if (smartActionBar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all lookups, so a root of another type fails only
      // once every child has been found.
      return new PelteDorActivityBinding((CoordinatorLayout) rootView, frameToast, pelteDorBottomSheetFragment, smartActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
