/*
 * Describes a map camera move as a list of points and a zoom level.
 */
package com.garnoto.tile.responsibilities;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface TileCameraUpdate {

    List<LatLng> getCameraPoints();

    int getCameraZoom();

}
