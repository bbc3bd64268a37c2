/*
 * Stores a single RelativeLayout root passed in by the caller, with no child references. getRoot
 * returns it as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingWhiteBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public LayoutLoadingWhiteBinding(RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
