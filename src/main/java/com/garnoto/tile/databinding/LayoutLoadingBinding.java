/*
 * Wraps a RelativeLayout that serves as both the root and the loading container. bind performs no
 * child lookup and simply reuses the given view for both fields.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root and a loading container reference, which bind sets to the same RelativeLayout.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final RelativeLayout loadingContainer;

  public LayoutLoadingBinding(RelativeLayout rootLayout, RelativeLayout loadingContainer) {
    this.rootLayout = rootLayout;
    this.loadingContainer = loadingContainer;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootLayout;
  }

  public static LayoutLoadingBinding bind(View rootView) {
    // There is no null check here: a null rootView casts without error and produces a binding
    // whose fields are null. A non-RelativeLayout view throws ClassCastException.
    RelativeLayout loadingLayout = (RelativeLayout) rootView;

    return new LayoutLoadingBinding(loadingLayout, loadingLayout);
  }
}
