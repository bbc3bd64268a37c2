package com.garnoto.tile.locationhistory.view.map;

import android.os.Handler;

import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.location.LocationListeners;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.internal.Factory;

/**
 * Builds the presenter from the given dependencies.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
    /**
     * Every call returns a new MapPresenter, with arguments passed through in constructor order.
     */
    public static MapPresenter newInstance(HistoryDirector director, LocationPersistor persistor, String tileId,
                                           TileConnectionChangedListeners tileConnectionListeners, NodeCache nodeCache,
                                           LocationListeners locationListeners, Handler handler) {
        return new MapPresenter(director, persistor, tileId, tileConnectionListeners, nodeCache,
                locationListeners, handler);
    }
}
