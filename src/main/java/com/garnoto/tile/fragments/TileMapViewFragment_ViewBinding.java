/*
 * Binds the three map-screen views of a TileMapViewFragment. The constructor finds each one by id
 * in the source view and stores it, cast to its widget type, in a field on the fragment, and
 * unbind() sets those fields back to null. A missing id or a view of the wrong type makes the
 * lookup throw.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.garnoto.tile.R;

public class TileMapViewFragment_ViewBinding implements Unbinder {
  private TileMapViewFragment target;

  public TileMapViewFragment_ViewBinding(TileMapViewFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.progressBarMap = Utils.findRequiredViewAsType(source, R.id.progressBarMap, "field 'progressBarMap'", FrameLayout.class);
    target.imgProgressSpinner = Utils.findRequiredViewAsType(source, R.id.imgProgressSpinner, "field 'imgProgressSpinner'", ImageView.class);
  }

  @Override
  public void unbind() {
    TileMapViewFragment target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.progressBarMap = null;
    target.imgProgressSpinner = null;
  }
}
