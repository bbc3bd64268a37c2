/*
 * Creates the ActivateTileBleConnectionDelegate via
 * BleModule.createActivateTileBleConnectionManager from thirteen dependencies. These include the
 * Context, TilesDelegate, DateProvider, GATT provider, BLE control status, a Handler,
 * RemoteLogging and several feature managers. All but one are fetched eagerly through
 * Provider.get() when the delegate is built. TilesDelegate is instead handed over as a Dagger
 * Lazy, so it is obtained only when the delegate first asks for it. A null delegate from the
 * module raises a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.ActivateTileSamplingFeatureFlagManager;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.HangingConnectionsFeatureManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideActivateTileBleConnectionManagerFactory implements Factory {
    private final BleModule module;
    private final Provider<Context> contextProvider;
    private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;
    private final Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider;
    private final Provider<RemoteLogging> remoteLoggingProvider;
    private final Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider;
    private final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;
    private final Provider<BoseFeatureManager> boseFeatureManagerProvider;
    private final Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider;
    private final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    /**
     * Unlike the other fields, this one lacks the Provider suffix, yet it still holds a Provider
     * whose get() yields the DateProvider passed to the module.
     */
    private final Provider<DateProvider> dateProvider;
    private final Provider<TileGattProvider> tileGattProviderProvider;
    private final Provider<Handler> handlerProvider;

    @Override
    public Object get() {
        return provideActivateTileBleConnectionManager();
    }

    /**
     * The constructor parameter order (context, tiles, date, GATT, control status, connection
     * config, handler, sampling, logging, hanging connections, logging flags, Bose, refactor)
     * differs from the field declaration order. The module call and create() follow the parameter
     * order, so reorder all three together.
     */
    public BleModule_ProvideActivateTileBleConnectionManagerFactory(BleModule module, Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<DateProvider> dateProvider, Provider<TileGattProvider> tileGattProviderProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<Handler> handlerProvider, Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.dateProvider = dateProvider;
        this.tileGattProviderProvider = tileGattProviderProvider;
        this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
        this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
        this.handlerProvider = handlerProvider;
        this.activateTileSamplingFeatureFlagManagerProvider = activateTileSamplingFeatureFlagManagerProvider;
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.hangingConnectionsFeatureManagerProvider = hangingConnectionsFeatureManagerProvider;
        this.remoteLoggingFeatureManagerProvider = remoteLoggingFeatureManagerProvider;
        this.boseFeatureManagerProvider = boseFeatureManagerProvider;
        this.improvedBleRefactorFeatureManagerProvider = improvedBleRefactorFeatureManagerProvider;
    }

    public ActivateTileBleConnectionDelegate provideActivateTileBleConnectionManager() {
        // DoubleCheck.lazy wraps the TilesDelegate provider in a Lazy that calls the provider once
        // on its first get() and returns that cached value afterwards. Building the connection
        // delegate therefore never resolves TilesDelegate itself. The other twelve arguments are
        // resolved right here, in argument order.
        return Preconditions.checkNotNull(this.module.createActivateTileBleConnectionManager(this.contextProvider.get(), DoubleCheck.lazy(this.tilesDelegateProvider), this.dateProvider.get(), this.tileGattProviderProvider.get(), this.bleControlStatusManagerProvider.get(), this.bleConnectionConfigurationFeatureManagerProvider.get(), this.handlerProvider.get(), this.activateTileSamplingFeatureFlagManagerProvider.get(), this.remoteLoggingProvider.get(), this.hangingConnectionsFeatureManagerProvider.get(), this.remoteLoggingFeatureManagerProvider.get(), this.boseFeatureManagerProvider.get(), this.improvedBleRefactorFeatureManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes the providers straight through in constructor order and returns the new factory typed
     * as Factory<ActivateTileBleConnectionDelegate>.
     */
    public static Factory<ActivateTileBleConnectionDelegate> create(BleModule module, Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<DateProvider> dateProvider, Provider<TileGattProvider> tileGattProviderProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<Handler> handlerProvider, Provider<ActivateTileSamplingFeatureFlagManager> activateTileSamplingFeatureFlagManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider, Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider) {
        BleModule_ProvideActivateTileBleConnectionManagerFactory bleModule_ProvideActivateTileBleConnectionManagerFactory = new BleModule_ProvideActivateTileBleConnectionManagerFactory(module, contextProvider, tilesDelegateProvider, dateProvider, tileGattProviderProvider, bleControlStatusManagerProvider, bleConnectionConfigurationFeatureManagerProvider, handlerProvider, activateTileSamplingFeatureFlagManagerProvider, remoteLoggingProvider, hangingConnectionsFeatureManagerProvider, remoteLoggingFeatureManagerProvider, boseFeatureManagerProvider, improvedBleRefactorFeatureManagerProvider);
        return bleModule_ProvideActivateTileBleConnectionManagerFactory;
    }
}
