/*
 * Holds a FrameLayout root and its toast frame binding; it has no inflate or bind here, so callers
 * construct it from views they have already found.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameToastBinding frameToastBinding;

  public ActivitySettingsBinding(FrameLayout rootView,
      FrameToastBinding frameToastBinding) {
    this.rootView = rootView;
    this.frameToastBinding = frameToastBinding;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
