/*
 * Dagger module for the history screen that exposes TileClusterManager under its
 * TileClusterDelegate interface.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.locationhistory.clustering.TileClusterDelegate;
import com.garnoto.tile.locationhistory.clustering.TileClusterManager;

public class LocationHistoryActivityModule {
    /**
     * Returns the argument itself, only widening its type.
     */
    public TileClusterDelegate asClusterDelegate(TileClusterManager tileClusterManager) {
        return tileClusterManager;
    }
}
