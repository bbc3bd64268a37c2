package com.garnoto.tile.tilestate;

import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.trigger.TileTriggerManager;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.tiles.NonConnectableTileHelper;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

/**
 * Builds a new TileStateManagerFactory on every get() from fourteen providers. No instance is kept
 * between calls.
 */
public final class TileStateManagerFactory_Factory implements Provider {
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<LocationListeners> locationListenersProvider;
    public final Provider<LocationProvider> locationProviderProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TileRingDelegate> tileRingDelegateProvider;
    public final Provider<TileTriggerManager> tileTriggerManagerProvider;
    public final Provider<TilesListeners> tilesListenersProvider;

    /**
     * provider through provider14 are positional and map to fields in the assignment order below.
     * That order mirrors the TileStateManagerFactory constructor, so both must change together.
     */
    public TileStateManagerFactory_Factory(Provider<TileRingDelegate> provider, Provider<NodeCache> provider2, Provider<TileLocationRepository> provider3, Provider<DateProvider> provider4, Provider<PersistenceDelegate> provider5, Provider<LocationProvider> provider6, Provider<HeadsetInUseManager> provider7, Provider<Handler> provider8, Provider<LocationListeners> provider9, Provider<TilesListeners> provider10, Provider<RemoteRingSubscriptionManager> provider11, Provider<NonConnectableTileHelper> provider12, Provider<TileTriggerManager> provider13, Provider<BleAccessHelper> provider14) {
        this.tileRingDelegateProvider = provider;
        this.nodeCacheProvider = provider2;
        this.tileLocationRepositoryProvider = provider3;
        this.dateProviderProvider = provider4;
        this.persistenceDelegateProvider = provider5;
        this.locationProviderProvider = provider6;
        this.headsetInUseManagerProvider = provider7;
        this.handlerProvider = provider8;
        this.locationListenersProvider = provider9;
        this.tilesListenersProvider = provider10;
        this.remoteRingSubscriptionManagerProvider = provider11;
        this.nonConnectableTileHelperProvider = provider12;
        this.tileTriggerManagerProvider = provider13;
        this.bleAccessHelperProvider = provider14;
    }

    @Override
    public Object get() {
        // Arguments keep the constructor order, and every provider's get() runs on each call.
        // Whether dependencies are shared across managers therefore depends on the providers'
        // scoping.
        return new TileStateManagerFactory(this.tileRingDelegateProvider.get(), this.nodeCacheProvider.get(), this.tileLocationRepositoryProvider.get(), this.dateProviderProvider.get(), this.persistenceDelegateProvider.get(), this.locationProviderProvider.get(), this.headsetInUseManagerProvider.get(), this.handlerProvider.get(), this.locationListenersProvider.get(), this.tilesListenersProvider.get(), this.remoteRingSubscriptionManagerProvider.get(), this.nonConnectableTileHelperProvider.get(), this.tileTriggerManagerProvider.get(), this.bleAccessHelperProvider.get());
    }
}
