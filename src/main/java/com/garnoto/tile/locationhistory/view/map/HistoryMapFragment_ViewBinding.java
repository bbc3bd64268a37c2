/*
 * ButterKnife binding that finds the map view in the given root view when it is created and clears
 * that field on unbind. A second unbind throws IllegalStateException.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.garnoto.tile.R;

public class HistoryMapFragment_ViewBinding implements Unbinder {
  public HistoryMapFragment target;

  public HistoryMapFragment_ViewBinding(HistoryMapFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or it is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    HistoryMapFragment target = this.target;
    // target is set to null below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
