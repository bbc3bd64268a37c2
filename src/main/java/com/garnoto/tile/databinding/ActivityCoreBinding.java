/*
 * Pairs a FrameLayout root with its DynamicActionBarView; it has no inflate or bind here, so a
 * caller must construct it directly with both views.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.DynamicActionBarView;

public final class ActivityCoreBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DynamicActionBarView actionBar;

  public ActivityCoreBinding(FrameLayout rootView,
      DynamicActionBarView actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
