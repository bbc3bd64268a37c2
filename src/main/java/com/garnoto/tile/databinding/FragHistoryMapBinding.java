/*
 * Binds a layout whose root is a Google Maps MapView, holding the root and firstMap as separate
 * constructor arguments, with no bind method here.
 */
package com.garnoto.tile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class FragHistoryMapBinding implements ViewBinding {
  public final MapView rootView;

  public final MapView firstMap;

  public FragHistoryMapBinding(MapView rootView, MapView firstMap) {
    this.rootView = rootView;
    this.firstMap = firstMap;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
