/*
 * Holds a single LinearLayout root with no child references, supplied by the caller. getRoot
 * returns it as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDividerBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public ItemDividerBinding(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
