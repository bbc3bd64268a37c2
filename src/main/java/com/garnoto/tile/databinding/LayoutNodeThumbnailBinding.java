/*
 * Binds the layout_node_thumbnail layout, whose root must be a FrameLayout, and exposes a
 * background view and three image views inside it. Inflation passes the new root to bind, which
 * checks the four IDs in order and casts the root only after all are found.
 * LayoutNodeTileContainerBinding also calls bind on a nested view, so this check runs there too.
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

/**
 * Binding for R.layout.layout_node_thumbnail.
 */
public final class LayoutNodeThumbnailBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout only after every child is found, so a missing child is
   * reported before any wrong root type.
   */
  private final FrameLayout rootView;

  /**
   * Looked up as plain View, so the layout may use any view type under background_view without a
   * cast failure.
   */
  public final View backgroundView;

  /**
   * These three are assigned from a generic lookup, so each view under their IDs must be an
   * ImageView or subclass, else a ClassCastException occurs in bind.
   */
  public final ImageView thumbnailDot;

  public final ImageView thumbnailRing;

  public final ImageView thumbnailIcon;

  public LayoutNodeThumbnailBinding(FrameLayout rootView, View backgroundView,
      ImageView thumbnailDot, ImageView thumbnailRing, ImageView thumbnailIcon) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.thumbnailDot = thumbnailDot;
    this.thumbnailRing = thumbnailRing;
    this.thumbnailIcon = thumbnailIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutNodeThumbnailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNodeThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because false goes to the inflater; addView attaches
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_node_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNodeThumbnailBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing ID, with
    // background_view checked first and thumbnail_icon last.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.thumbnail_dot;
      ImageView thumbnailDot = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDot == null) {
        break missingId;
      }

      id = R.id.thumbnail_ring;
      ImageView thumbnailRing = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRing == null) {
        break missingId;
      }

      id = R.id.thumbnail_icon;
      ImageView thumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIcon == null) {
        break missingId;
      }

      return new LayoutNodeThumbnailBinding((FrameLayout) rootView, backgroundView, thumbnailDot,
          thumbnailRing, thumbnailIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
