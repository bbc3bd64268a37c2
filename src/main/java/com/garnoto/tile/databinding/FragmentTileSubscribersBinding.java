/*
 * Stores a FrameLayout root and a ListView exactly as the constructor receives them, with no
 * lookup step. getRoot returns the root as a plain View.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTileSubscribersBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final ListView listView;

  public FragmentTileSubscribersBinding(FrameLayout rootLayout, ListView listView) {
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
