/*
 * Builds the BLE connection delegate by calling BleModule.getTileBleConnectionDelegate with twenty
 * dependencies taken from the providers handed in at construction. The constructor and create only
 * store the module and providers, so nothing is resolved until get runs. On every get, eighteen
 * providers are asked for a value in the order of the module method's parameters. The tiles
 * delegate and the partner post-activation connection manager are passed as lazy handles, and a
 * null result from the module is turned into a NullPointerException instead of being returned.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager;
import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.HangingConnectionsFeatureManager;
import com.garnoto.tile.ble.ImprovedBleRefactorFeatureManager;
import com.garnoto.tile.ble.ScanLogger;
import com.garnoto.tile.ble.TileBleConnectionDelegate;
import com.garnoto.tile.ble.improved.TileConnectionIntrospector;
import com.garnoto.tile.partnerconnection.PartnerBlePostActivationConnectionManager;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trackers.TileConnectionTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BleModule_ProvideTileBleConnectionManagerFactory implements Factory<TileBleConnectionDelegate> {
    /**
     * Module whose getTileBleConnectionDelegate produces the result; the same reference is used on
     * every call, so any state the module keeps is shared across calls.
     */
    private final BleModule bleModule;
    private final Provider<Context> contextProvider;
    /**
     * This and the next field have the same Provider<Executor> type, so only their position
     * separates them: provider2 fills the module's scan executor argument and provider3 its
     * general executor argument. Swapping the two in create would still compile but would change
     * which executor the module gets for each role.
     */
    private final Provider<Executor> bleScanExecutorProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Never asked for a value directly in get; it is only wrapped in a lazy handle, so the tiles
     * delegate is not resolved while the connection delegate is being built.
     */
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<DateProvider> dateProvider;
    private final Provider<TileGattProvider> tileGattProvider;
    private final Provider<TileConnectionStateCacheDelegate> connectionStateCacheDelegateProvider;
    private final Provider<RetryConnectionDelegate> retryConnectionDelegateProvider;
    private final Provider<BleControlStatusManager> controlStatusManagerProvider;
    /**
     * Handled like the tiles delegate provider: it is wrapped lazily rather than resolved when get
     * runs.
     */
    private final Provider<PartnerBlePostActivationConnectionManager> postActivationConnectionManagerProvider;
    private final Provider<BleConnectionConfigurationFeatureManager> connectionConfigurationFeatureManagerProvider;
    private final Provider<HangingConnectionsFeatureManager> hangingConnectionsFeatureManagerProvider;
    private final Provider<RemoteLogging> remoteLoggingProvider;
    private final Provider<RemoteLoggingFeatureManager> remoteLoggingFeatureManagerProvider;
    private final Provider<TileConnectionIntrospector> connectionIntrospectorProvider;
    private final Provider<ScanLogger> scanLoggerProvider;
    private final Provider<TileConnectionTracker> connectionTrackerProvider;
    private final Provider<BoseFeatureManager> boseFeatureManagerProvider;
    private final Provider<ImprovedBleRefactorFeatureManager> improvedBleRefactorFeatureManagerProvider;

    /**
     * Assigns by position with no calls or checks, so provider through provider20 must line up
     * with the fields. A null module or provider is accepted here and only shows up as a
     * NullPointerException once get runs.
     */
    public BleModule_ProvideTileBleConnectionManagerFactory(BleModule bleModule, Provider<Context> provider, Provider<Executor> provider2, Provider<Executor> provider3, Provider<TilesDelegate> provider4, Provider<Handler> provider5, Provider<DateProvider> provider6, Provider<TileGattProvider> provider7, Provider<TileConnectionStateCacheDelegate> provider8, Provider<RetryConnectionDelegate> provider9, Provider<BleControlStatusManager> provider10, Provider<PartnerBlePostActivationConnectionManager> provider11, Provider<BleConnectionConfigurationFeatureManager> provider12, Provider<HangingConnectionsFeatureManager> provider13, Provider<RemoteLogging> provider14, Provider<RemoteLoggingFeatureManager> provider15, Provider<TileConnectionIntrospector> provider16, Provider<ScanLogger> provider17, Provider<TileConnectionTracker> provider18, Provider<BoseFeatureManager> provider19, Provider<ImprovedBleRefactorFeatureManager> provider20) {
        this.bleModule = bleModule;
        this.contextProvider = provider;
        this.bleScanExecutorProvider = provider2;
        this.executorProvider = provider3;
        this.tilesDelegateProvider = provider4;
        this.handlerProvider = provider5;
        this.dateProvider = provider6;
        this.tileGattProvider = provider7;
        this.connectionStateCacheDelegateProvider = provider8;
        this.retryConnectionDelegateProvider = provider9;
        this.controlStatusManagerProvider = provider10;
        this.postActivationConnectionManagerProvider = provider11;
        this.connectionConfigurationFeatureManagerProvider = provider12;
        this.hangingConnectionsFeatureManagerProvider = provider13;
        this.remoteLoggingProvider = provider14;
        this.remoteLoggingFeatureManagerProvider = provider15;
        this.connectionIntrospectorProvider = provider16;
        this.scanLoggerProvider = provider17;
        this.connectionTrackerProvider = provider18;
        this.boseFeatureManagerProvider = provider19;
        this.improvedBleRefactorFeatureManagerProvider = provider20;
    }

    /**
     * The factory keeps no cached result, so each call runs the module method again; whether
     * callers share one delegate depends on the module or on how this factory is wrapped.
     */
    @Override
    public TileBleConnectionDelegate get() {
        return provideTileBleConnectionDelegate();
    }

    /**
     * Arguments are evaluated left to right, so a provider that throws stops the later providers
     * and the module call. DoubleCheck.lazy wraps the tiles delegate and partner manager providers
     * so each is called at most once, on the first get of its handle, and the value is then
     * reused. checkNotNull rejects a null module result with the message given.
     */
    public TileBleConnectionDelegate provideTileBleConnectionDelegate() {
        return Preconditions.checkNotNull(this.bleModule.getTileBleConnectionDelegate(this.contextProvider.get(), this.bleScanExecutorProvider.get(), this.executorProvider.get(), DoubleCheck.lazy(this.tilesDelegateProvider), this.handlerProvider.get(), this.dateProvider.get(), this.tileGattProvider.get(), this.connectionStateCacheDelegateProvider.get(), this.retryConnectionDelegateProvider.get(), this.controlStatusManagerProvider.get(), DoubleCheck.lazy(this.postActivationConnectionManagerProvider), this.connectionConfigurationFeatureManagerProvider.get(), this.hangingConnectionsFeatureManagerProvider.get(), this.remoteLoggingProvider.get(), this.remoteLoggingFeatureManagerProvider.get(), this.connectionIntrospectorProvider.get(), this.scanLoggerProvider.get(), this.connectionTrackerProvider.get(), this.boseFeatureManagerProvider.get(), this.improvedBleRefactorFeatureManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes its twenty-one arguments unchanged to the constructor and returns the instance typed
     * as Factory, so callers see only get.
     */
    public static Factory<TileBleConnectionDelegate> create(BleModule bleModule2, Provider<Context> provider, Provider<Executor> provider2, Provider<Executor> provider3, Provider<TilesDelegate> provider4, Provider<Handler> provider5, Provider<DateProvider> provider6, Provider<TileGattProvider> provider7, Provider<TileConnectionStateCacheDelegate> provider8, Provider<RetryConnectionDelegate> provider9, Provider<BleControlStatusManager> provider10, Provider<PartnerBlePostActivationConnectionManager> provider11, Provider<BleConnectionConfigurationFeatureManager> provider12, Provider<HangingConnectionsFeatureManager> provider13, Provider<RemoteLogging> provider14, Provider<RemoteLoggingFeatureManager> provider15, Provider<TileConnectionIntrospector> provider16, Provider<ScanLogger> provider17, Provider<TileConnectionTracker> provider18, Provider<BoseFeatureManager> provider19, Provider<ImprovedBleRefactorFeatureManager> provider20) {
        BleModule_ProvideTileBleConnectionManagerFactory factory = new BleModule_ProvideTileBleConnectionManagerFactory(bleModule2, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
        return factory;
    }
}
