/*
 * Binds the layout_node_tile_container layout, whose root must be a FrameLayout holding an
 * included thumbnail. bind finds the view with ID thumbnail and hands it to
 * LayoutNodeThumbnailBinding.bind, so two levels of checks run in sequence. A missing child inside
 * the thumbnail is reported by the nested bind with that child's ID.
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
 * Binding for R.layout.layout_node_tile_container: the frame around a node's thumbnail.
 */
public final class LayoutNodeTileContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; reach the thumbnail's root through thumbnail.getRoot().
   */
  public final LayoutNodeThumbnailBinding thumbnail;

  public LayoutNodeTileContainerBinding(FrameLayout rootView, LayoutNodeThumbnailBinding thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutNodeTileContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNodeTileContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the addView below attaches and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_node_tile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNodeTileContainerBinding bind(View rootView) {
    int id;
    // id is set before the lookup so a break can report the missing thumbnail view by name.
    missingId: {
      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the thumbnail lacks a child, and
      // casts the thumbnail view to FrameLayout, so that view must be a FrameLayout.
      LayoutNodeThumbnailBinding binding_thumbnail = LayoutNodeThumbnailBinding.bind(thumbnail);

      return new LayoutNodeTileContainerBinding((FrameLayout) rootView, binding_thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
