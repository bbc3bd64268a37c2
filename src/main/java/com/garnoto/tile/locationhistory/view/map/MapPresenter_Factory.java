/*
 * Dagger factory that builds MapPresenter instances from seven providers, one per constructor
 * argument. get pulls a value from each provider and passes them to newInstance, which calls the
 * constructor directly; newInstance can also be called on its own with ready-made arguments.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.os.Handler;

import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.location.LocationListeners;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
    private final Provider<HistoryDirector> directorProvider;
    private final Provider<LocationPersistor> persistorProvider;
    /**
     * Supplies the tile id that the presenter uses to filter connection events.
     */
    private final Provider<String> tileIdProvider;
    private final Provider<TileConnectionChangedListeners> tileConnectionListenersProvider;
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<LocationListeners> locationListenersProvider;
    private final Provider<Handler> handlerProvider;

    public MapPresenter_Factory(
            Provider<HistoryDirector> directorProvider,
            Provider<LocationPersistor> persistorProvider,
            Provider<String> tileIdProvider,
            Provider<TileConnectionChangedListeners> tileConnectionListenersProvider,
            Provider<NodeCache> nodeCacheProvider,
            Provider<LocationListeners> locationListenersProvider,
            Provider<Handler> handlerProvider) {
        this.directorProvider = directorProvider;
        this.persistorProvider = persistorProvider;
        this.tileIdProvider = tileIdProvider;
        this.tileConnectionListenersProvider = tileConnectionListenersProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.locationListenersProvider = locationListenersProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Each call asks every provider again, so whether the director, persistor and other
     * collaborators are shared between presenters depends on how those providers are bound.
     */
    @Override
    public MapPresenter get() {
        return newInstance(directorProvider.get(), persistorProvider.get(), tileIdProvider.get(), tileConnectionListenersProvider.get(), nodeCacheProvider.get(), locationListenersProvider.get(), handlerProvider.get());
    }

    /**
     * The argument order must match the MapPresenter constructor; all values are passed through
     * unchanged, and a null tile id later disables tile-connection tracking in attachMapView.
     */
    public static MapPresenter newInstance(HistoryDirector director, LocationPersistor persistor, String tileId,
                                           TileConnectionChangedListeners tileConnectionListeners, NodeCache nodeCache,
                                           LocationListeners locationListeners, Handler handler) {
        return new MapPresenter(director, persistor, tileId, tileConnectionListeners, nodeCache,
                locationListeners, handler);
    }
}
