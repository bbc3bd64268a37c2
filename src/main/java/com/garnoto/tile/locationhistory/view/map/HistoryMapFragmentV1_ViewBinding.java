/*
 * Binds the fragment's mapView field to the view with id mapView, and fails if that view is
 * missing or is not a MapView. unbind clears both the field and the stored target.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.garnoto.tile.R;

public class HistoryMapFragmentV1_ViewBinding implements Unbinder {
  public HistoryMapFragmentV1 target;

  public HistoryMapFragmentV1_ViewBinding(HistoryMapFragmentV1 target, View source) {
    this.target = target;

    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public final void unbind() {
    HistoryMapFragmentV1 target = this.target;
    // Because target is set to null below, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
