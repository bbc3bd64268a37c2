/*
 * A single callback through which a location update reaches a tile-state consumer;
 * TileStatesManager implements it.
 */
package com.garnoto.tile.responsibilities;

import android.location.Location;

public interface TileStatesDelegate {
    void onLocationChanged(Location location);
}
