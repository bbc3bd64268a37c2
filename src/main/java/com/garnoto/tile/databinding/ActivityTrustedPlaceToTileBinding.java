/*
 * Typed access to the views of activity_trusted_place_to_tile: a FrameLayout root holding a frame
 * container and the included frame toast. inflate builds the layout and passes its root to bind.
 * bind succeeds only when both children are found; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.activity_trusted_place_to_tile.
 */
public final class ActivityTrustedPlaceToTileBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frame;

  public final FrameToastBinding frameToast;

  public ActivityTrustedPlaceToTileBinding(FrameLayout rootView, FrameLayout frame, FrameToastBinding frameToast) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameToast = frameToast;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTrustedPlaceToTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTrustedPlaceToTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound.
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trusted_place_to_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTrustedPlaceToTileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_toast;
      View frameToastView = ViewBindings.findChildViewById(rootView, id);
      if (frameToastView == null) {
        break missingId;
      }
      // The found toast view must itself be a FrameLayout; it is cast and given straight to
      // FrameToastBinding's constructor rather than bound through a lookup.
      FrameToastBinding frameToast = new FrameToastBinding((FrameLayout) frameToastView);

      // rootView is cast to FrameLayout, so bind must be given this layout's root, or a
      // ClassCastException follows.
      return new ActivityTrustedPlaceToTileBinding((FrameLayout) rootView, frame, frameToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
