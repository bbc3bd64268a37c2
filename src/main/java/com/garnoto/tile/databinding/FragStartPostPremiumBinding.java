/*
 * Holds a FrameLayout root together with a DynamicActionBarView, both supplied directly to the
 * constructor. No view search happens here, and getRoot exposes the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garnoto.tile.views.DynamicActionBarView;

public final class FragStartPostPremiumBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final DynamicActionBarView actionBar;

  public FragStartPostPremiumBinding(FrameLayout rootLayout, DynamicActionBarView actionBar) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
