/*
 * A single callback signalling that the map has finished loading.
 */
package com.garnoto.tile.responsibilities;

public interface TileOnMapLoadedCallback {
    void onMapLoaded();
}
