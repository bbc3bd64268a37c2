package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a plain View as root, with firstView stored as given next to it.
 */
public final class DisabledLayoutBinding implements ViewBinding {
  public final View rootView;

  public final View firstView;

  public DisabledLayoutBinding(View rootView, View firstView) {
    this.rootView = rootView;
    this.firstView = firstView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is the only view, so it fills both slots, as ItemAlertPlaceBinding does.
   */
  public static DisabledLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DisabledLayoutBinding(rootView, rootView);
  }
}
