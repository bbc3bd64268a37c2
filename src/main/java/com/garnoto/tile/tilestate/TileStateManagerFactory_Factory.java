/*
 * Supplies a new TileStateManagerFactory from thirteen injected providers. The constructor only
 * stores the providers, so building this factory resolves none of them. Every dependency is
 * resolved inside get(), in a single left-to-right pass that matches the TileStateManagerFactory
 * constructor's parameter order.
 */
package com.garnoto.tile.tilestate;

import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.trigger.TileTriggerManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.NonConnectableTileHelper;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

/**
 * Builds a new TileStateManagerFactory on every get() from thirteen providers. No instance is kept
 * between calls.
 */
public final class TileStateManagerFactory_Factory implements Provider {
    /**
     * Fields are declared in the same order as the constructor parameters and as the arguments
     * get() passes, so a new dependency must be inserted at the same position in all three places.
     */
    public final Provider<TileRingDelegate> tileRingDelegateProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<TileDeviceCache> tileDeviceCacheProvider;
    public final Provider<TileClock> tileClockProvider;
    public final Provider<PersistenceManager> persistenceManagerProvider;
    public final Provider<LocationProvider> locationProviderProvider;
    public final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider;
    public final Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider;
    public final Provider<TileTriggerManager> tileTriggerManagerProvider;
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<TileStateProvider> tileStateProviderProvider;

    public TileStateManagerFactory_Factory(Provider<TileRingDelegate> provider, Provider<NodeCache> provider2, Provider<TileDeviceCache> provider3, Provider<TileClock> provider4, Provider<PersistenceManager> provider5, Provider<LocationProvider> provider6, Provider<HeadsetInUseManager> provider7, Provider<Handler> provider8, Provider<RemoteRingSubscriptionManager> provider9, Provider<NonConnectableTileHelper> provider10, Provider<TileTriggerManager> provider11, Provider<BleAccessHelper> provider12, Provider<TileStateProvider> provider13) {
        // Parameters bind by position: provider is the TileRingDelegate source, provider8 the
        // Handler and provider13 the TileStateProvider.
        this.tileRingDelegateProvider = provider;
        this.nodeCacheProvider = provider2;
        this.tileDeviceCacheProvider = provider3;
        this.tileClockProvider = provider4;
        this.persistenceManagerProvider = provider5;
        this.locationProviderProvider = provider6;
        this.headsetInUseManagerProvider = provider7;
        this.handlerProvider = provider8;
        this.remoteRingSubscriptionManagerProvider = provider9;
        this.nonConnectableTileHelperProvider = provider10;
        this.tileTriggerManagerProvider = provider11;
        this.bleAccessHelperProvider = provider12;
        this.tileStateProviderProvider = provider13;
    }

    @Override
    public Object get() {
        // Calls every provider once per invocation; if any of them throws, the exception
        // propagates and nothing is built. The raw Provider return type means callers receive
        // Object and must cast it.
        return new TileStateManagerFactory(this.tileRingDelegateProvider.get(), this.nodeCacheProvider.get(), this.tileDeviceCacheProvider.get(), this.tileClockProvider.get(), this.persistenceManagerProvider.get(), this.locationProviderProvider.get(), this.headsetInUseManagerProvider.get(), this.handlerProvider.get(), this.remoteRingSubscriptionManagerProvider.get(), this.nonConnectableTileHelperProvider.get(), this.tileTriggerManagerProvider.get(), this.bleAccessHelperProvider.get(), this.tileStateProviderProvider.get());
    }
}
