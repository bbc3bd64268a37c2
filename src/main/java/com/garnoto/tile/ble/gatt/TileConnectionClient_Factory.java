/*
 * Builds TileConnectionClient instances for dependency injection. The constructor only stores the
 * eleven providers. Each call to get() asks every provider for a value and passes the values
 * positionally to a new client. The Bluetooth control delegate is the one exception: it is handed
 * over as a Dagger Lazy, so it does not have to be resolved when the client is created.
 */
package com.garnoto.tile.ble.gatt;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.time.TileClock;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TileConnectionClient_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TileClock> tileClockProvider;
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<TileGattProvider> tileGattProviderProvider;
    public final Provider<TileEventPublisher> tileEventPublisherProvider;
    public final Provider<TileSeenListeners> tileSeenListenersProvider;
    public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    public final Provider<TimeToConnectToUserTileTracker> timeToConnectToUserTileTrackerProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
    /**
     * This field is the only provider that get() does not call directly. It is wrapped with
     * DoubleCheck.lazy, so its get() runs when the client first calls get() on that Lazy, and the
     * same object is then returned for every later call on it.
     */
    public final Provider<com.garnoto.tile.ble.BleControlDelegate> bleControlDelegateProvider;

    /**
     * Each parameter is assigned to the field of the same name, and nothing is requested from any
     * provider here. A missing or failing dependency therefore only shows up when get() runs.
     */
    public TileConnectionClient_Factory(Provider<Context> contextProvider, Provider<TileClock> tileClockProvider, Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TileGattProvider> tileGattProviderProvider, Provider<TileEventPublisher> tileEventPublisherProvider, Provider<TileSeenListeners> tileSeenListenersProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TimeToConnectToUserTileTracker> timeToConnectToUserTileTrackerProvider, Provider<Handler> handlerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<BleControlDelegate> bleControlDelegateProvider) {
        this.contextProvider = contextProvider;
        this.tileClockProvider = tileClockProvider;
        this.bleAccessHelperProvider = bleAccessHelperProvider;
        this.tileGattProviderProvider = tileGattProviderProvider;
        this.tileEventPublisherProvider = tileEventPublisherProvider;
        this.tileSeenListenersProvider = tileSeenListenersProvider;
        this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
        this.timeToConnectToUserTileTrackerProvider = timeToConnectToUserTileTrackerProvider;
        this.handlerProvider = handlerProvider;
        this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
        this.bleControlDelegateProvider = bleControlDelegateProvider;
    }

    @Override
    public Object get() {
        // The ten eagerly resolved arguments are produced in the order the TileConnectionClient
        // constructor declares them. The delegate comes last, as a Lazy. Every call to get()
        // builds a new client and a new Lazy wrapper, so two clients never share the memoized
        // delegate handle, although the provider may still return the same object to both.
        TileConnectionClient tileConnectionClient = new TileConnectionClient(this.contextProvider.get(), this.tileClockProvider.get(), this.bleAccessHelperProvider.get(), this.tileGattProviderProvider.get(), this.tileEventPublisherProvider.get(), this.tileSeenListenersProvider.get(), this.bleControlStatusManagerProvider.get(), this.timeToConnectToUserTileTrackerProvider.get(), this.handlerProvider.get(), this.debugOptionsFeatureManagerProvider.get(), DoubleCheck.lazy(this.bleControlDelegateProvider));
        return tileConnectionClient;
    }
}
