/*
 * Binds the activity_frame layout: inflate builds the tree without a parent, requires four
 * children and wraps the toast include. It keeps the root, the toast binding and the action bar,
 * following the same lookup-and-report pattern as the action bar frame binding, but without a
 * loading overlay.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public final class ActivityFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DynamicActionBarView actionBar;

  public final FrameToastBinding frameToast;

  public ActivityFrameBinding(FrameLayout rootView,
      FrameToastBinding frameToast, DynamicActionBarView actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.frameToast = frameToast;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFrameBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that the caller attaches
    // itself.
    View root = inflater.inflate(R.layout.activity_frame, null, false);
    // id holds the view ID being looked up, reported if that view is missing
    int id;
    // id is reassigned before every lookup, so after a break it names the first child not found.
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
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frame_toast);

      id = R.id.smartActionBar;
      DynamicActionBarView smartActionBar = ViewBindings.findChildViewById(root, id);
      if (smartActionBar == null) {
        break missingId;
      }

      // actionBarLinearLayout and frame are only required to exist; smartActionBar is stored as
      // actionBar.
      return new ActivityFrameBinding((FrameLayout) root, frameToast, smartActionBar);
    }
    // Reached only through a break; the message carries the resource name of the child that was
    // not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
