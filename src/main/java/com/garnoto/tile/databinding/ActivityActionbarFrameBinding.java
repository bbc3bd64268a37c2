/*
 * Wraps the activity_actionbar_frame layout in a binding that gives typed access to its action
 * bar, toast frame and loading overlay. inflate builds the view tree with no parent, checks that
 * every required child is present, wraps the included toast and loading layouts in their own
 * bindings, and returns one object whose getRoot is the FrameLayout to show.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public final class ActivityActionbarFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DynamicActionBarView actionBar;

  public final FrameToastBinding frameToast;

  public final LayoutLoadingBinding loadingLayout;

  public ActivityActionbarFrameBinding(FrameLayout rootView,
      FrameToastBinding frameToast,
      LayoutLoadingBinding loadingLayout, DynamicActionBarView actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.frameToast = frameToast;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree, so the caller must attach getRoot itself, for example through
   * setContentView.
   */
  public static ActivityActionbarFrameBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_actionbar_frame, null, false);
    // id holds the view ID being looked up, reported if that view is missing
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; a complete pass leaves the block only through the return.
    missingId:
    {
      id = R.id.actionBarLinearLayout;
      LinearLayout actionBarLinearLayout = ViewBindings.findChildViewById(root, id);
      if (actionBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(root, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_toast;
      View frame_toast = ViewBindings.findChildViewById(root, id);
      if (frame_toast == null) {
        break missingId;
      }
      // The included toast root is cast to FrameLayout, so a root of any other type fails with
      // ClassCastException rather than the missing-view exception.
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frame_toast);

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(root, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading layout's root is passed as both constructor arguments of LayoutLoadingBinding.
      RelativeLayout loadingLayoutRoot = (RelativeLayout) loadingLayout;
      LayoutLoadingBinding bindingLayoutLoading =
          new LayoutLoadingBinding(loadingLayoutRoot, loadingLayoutRoot);

      id = R.id.smartActionBar;
      DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(root, id);
      if (smartActionBar == null) {
        break missingId;
      }

      // actionBarLinearLayout and frame are looked up only to require that they exist and are not
      // stored; the view found as smartActionBar becomes the actionBar field.
      return new ActivityActionbarFrameBinding((FrameLayout) root, frameToast,
          bindingLayoutLoading, smartActionBar);
    }
    // getResourceName returns the full package:type/entry name, so a missing frame reports
    // "Missing required view with ID: com.garnoto.tile:id/frame".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
