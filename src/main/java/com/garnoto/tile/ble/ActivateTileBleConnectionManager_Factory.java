/*
 * Builds ActivateTileBleConnectionManager objects for Dagger from ten javax.inject Providers that
 * are stored when the factory is made. get() resolves nine of the providers right away and passes
 * the tiles delegate on as a Lazy. It then hands all ten values to newInstance, which calls the
 * manager's constructor with them in the same order. create() is a static version of the
 * constructor, and newInstance lets a caller that already holds every dependency build the manager
 * without any providers.
 */
package com.garnoto.tile.ble;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateTileBleConnectionManager_Factory implements Factory<ActivateTileBleConnectionManager> {
    /**
     * Each provider field is read only in get(). Every get() call asks each provider again, so
     * whether the manager receives a shared or a new dependency depends on how that provider is
     * bound, not on this class.
     */
    public final Provider<Context> contextProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<TileGattProvider> tileGattProvider;
    public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    public final Provider<BleConnectionConfigurationFeatureManager> connectionConfigurationFeatureManagerProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<ActivateTileSamplingFeatureFlagManager> samplingFeatureFlagManagerProvider;
    public final Provider<RemoteLogging> remoteLoggingProvider;
    public final Provider<TileEventPublisher> tileEventPublisherProvider;

    /**
     * Only stores the providers. No dependency is resolved until get() runs.
     */
    public ActivateTileBleConnectionManager_Factory(Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<TileGattProvider> tileGattProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<BleConnectionConfigurationFeatureManager> connectionConfigurationFeatureManagerProvider, Provider<Handler> handlerProvider, Provider<ActivateTileSamplingFeatureFlagManager> samplingFeatureFlagManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventPublisher> tileEventPublisherProvider) {
        this.contextProvider = contextProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.tileGattProvider = tileGattProvider;
        this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
        this.connectionConfigurationFeatureManagerProvider = connectionConfigurationFeatureManagerProvider;
        this.handlerProvider = handlerProvider;
        this.samplingFeatureFlagManagerProvider = samplingFeatureFlagManagerProvider;
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.tileEventPublisherProvider = tileEventPublisherProvider;
    }

    @Override
    public ActivateTileBleConnectionManager get() {
        // DoubleCheck.lazy wraps the tiles delegate provider, so that provider is not called until
        // the manager first calls get() on the Lazy, and later calls return the same instance. All
        // other dependencies are resolved here, in argument order. Each get() creates a new Lazy
        // wrapper, so this memoizing holds only within one manager object.
        return newInstance(contextProvider.get(), DoubleCheck.lazy(tilesDelegateProvider), dateProviderProvider.get(), tileGattProvider.get(), bleControlStatusManagerProvider.get(), connectionConfigurationFeatureManagerProvider.get(), handlerProvider.get(), samplingFeatureFlagManagerProvider.get(), remoteLoggingProvider.get(), tileEventPublisherProvider.get());
    }

    /**
     * Static counterpart of the constructor. It wraps the providers without resolving any of them,
     * so nothing is built until get() is called.
     */
    public static ActivateTileBleConnectionManager_Factory create(Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<TileGattProvider> tileGattProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<BleConnectionConfigurationFeatureManager> connectionConfigurationFeatureManagerProvider, Provider<Handler> handlerProvider, Provider<ActivateTileSamplingFeatureFlagManager> samplingFeatureFlagManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventPublisher> tileEventPublisherProvider) {
        return new ActivateTileBleConnectionManager_Factory(contextProvider, tilesDelegateProvider, dateProviderProvider, tileGattProvider, bleControlStatusManagerProvider, connectionConfigurationFeatureManagerProvider, handlerProvider, samplingFeatureFlagManagerProvider, remoteLoggingProvider, tileEventPublisherProvider);
    }

    /**
     * Builds the manager straight from ready objects with no providers involved. A caller using it
     * must supply its own Lazy for the tiles delegate.
     */
    public static ActivateTileBleConnectionManager newInstance(Context context, Lazy<TilesDelegate> tilesDelegate, DateProvider dateProvider, TileGattProvider tileGattProvider, BleControlStatusManager bleControlStatusManager, BleConnectionConfigurationFeatureManager connectionConfigurationFeatureManager, Handler handler, ActivateTileSamplingFeatureFlagManager samplingFeatureFlagManager, RemoteLogging remoteLogging, TileEventPublisher tileEventPublisher) {
        return new ActivateTileBleConnectionManager(context, tilesDelegate, dateProvider, tileGattProvider, bleControlStatusManager, connectionConfigurationFeatureManager, handler, samplingFeatureFlagManager, remoteLogging, tileEventPublisher);
    }
}
