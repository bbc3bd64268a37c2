/*
 * Wraps a single FrameLayout root with no child references. getRoot returns it typed as
 * FrameLayout rather than as plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameToastBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public FrameToastBinding(FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootLayout;
  }
}
