/*
 * Binds the tiles map layout: a FrameLayout at R.id.frame_map, a RecyclerView and an empty-state
 * view. bind checks the three ids in order, throws naming the first missing one, and only then
 * casts the root to LinearLayout.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_tiles_map.
 */
public final class FragTilesMapBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameMap;

  /**
   * Filled from R.id.rv_community_card, not from an id named recyclerView. Lookups and layout
   * edits must use that id.
   */
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class at R.id.empty_view satisfies bind. Callers needing a
   * specific type must cast it.
   */
  public final View emptyView;

  public FragTilesMapBinding(LinearLayout rootView, FrameLayout frameMap, RecyclerView recyclerView, View emptyView) {
    this.rootView = rootView;
    this.frameMap = frameMap;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragTilesMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. parent must be non-null when attachToParent is true, since addView
   * is called on it.
   */
  public static FragTilesMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_tiles_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragTilesMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_map;
      FrameLayout frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.rv_community_card;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragTilesMapBinding((LinearLayout) rootView, frameMap, recyclerView, emptyView);
    }
    // For example, with frame_map present but rv_community_card absent, the message names
    // rv_community_card, and empty_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
