/*
 * Receives a click on a marker's info window and passes that Marker.
 */
package com.garnoto.tile.responsibilities;

import com.google.android.gms.maps.model.Marker;

public interface TileMapOnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
}
