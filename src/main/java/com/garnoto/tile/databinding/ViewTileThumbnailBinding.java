/*
 * Binds view_tile_thumbnail: a FrameLayout root with a thumbnail image, a broken-ring image and
 * two custom circle views. inflate builds the layout and hands the root to bind. bind checks four
 * ids in order and builds the binding only when all are present; otherwise it throws naming the
 * first missing one. The field names do not all match the ids they are found under.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.BrokenCircleView;
import com.garnoto.tile.views.ColoredCircleFrameView;

/**
 * Binding for R.layout.view_tile_thumbnail.
 */
public final class ViewTileThumbnailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgThumb;

  public final ImageView ringBroken;

  /**
   * Looked up in bind under R.id.ring_solid, not under an id named after the field.
   */
  public final ColoredCircleFrameView circleView;

  public final BrokenCircleView brokenCircleView;

  public ViewTileThumbnailBinding(FrameLayout rootView, ImageView imgThumb, ImageView ringBroken,
      ColoredCircleFrameView circleView, BrokenCircleView brokenCircleView) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.ringBroken = ringBroken;
    this.circleView = circleView;
    this.brokenCircleView = brokenCircleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewTileThumbnailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; the inflater itself never attaches the
   * root.
   */
  public static ViewTileThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tile_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTileThumbnailBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the view that was actually missing.
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ring_broken;
      ImageView ringBroken = ViewBindings.findChildViewById(rootView, id);
      if (ringBroken == null) {
        break missingId;
      }

      id = R.id.ring_solid;
      // The generic lookup casts to ColoredCircleFrameView at this assignment, so a view of
      // another type under ring_solid throws ClassCastException.
      ColoredCircleFrameView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.broken_circle_view;
      BrokenCircleView brokenCircleView = ViewBindings.findChildViewById(rootView, id);
      if (brokenCircleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, or it throws ClassCastException.
      return new ViewTileThumbnailBinding((FrameLayout) rootView, imgThumb, ringBroken, circleView,
          brokenCircleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
