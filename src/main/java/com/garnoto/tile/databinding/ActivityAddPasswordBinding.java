/*
 * Holds a FrameLayout root and the binding of its toast frame; it has no inflate or bind here, so
 * a caller must construct it with views it has already found.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddPasswordBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameToastBinding frameToastBinding;

  public ActivityAddPasswordBinding(FrameLayout rootView,
      FrameToastBinding frameToastBinding) {
    this.rootView = rootView;
    this.frameToastBinding = frameToastBinding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
