/*
 * Supplies an ActivateTileBleConnectionDelegate that BleModule builds from a
 * ConnectionLogicFeatureManager and two connection managers, ActivateTileConnectionManager and
 * ActivateTileBleConnectionManager. Each get resolves the feature manager at once and hands the
 * two managers over as Lazy wrappers, so building the delegate does not itself create either
 * manager. The static provide method can instead be called with Lazy values already made, and the
 * result is null-checked either way.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.ble.ActivateTileBleConnectionManager;
import com.garnoto.tile.ble.connect.ActivateTileConnectionManager;
import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideActivateTileBleConnectionDelegateFactory implements Factory<ActivateTileBleConnectionDelegate> {
    public final Provider<ActivateTileBleConnectionManager> activateTileBleConnectionManagerProvider;
    public final Provider<ActivateTileConnectionManager> activateTileConnectionManagerProvider;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

    /**
     * Arguments map by position to the feature manager, the plain connection manager and the BLE
     * connection manager, in the same order that create and the static provide method use.
     */
    public BleModule_ProvideActivateTileBleConnectionDelegateFactory(Provider<ConnectionLogicFeatureManager> provider, Provider<ActivateTileConnectionManager> provider2, Provider<ActivateTileBleConnectionManager> provider3) {
        this.connectionLogicFeatureManagerProvider = provider;
        this.activateTileConnectionManagerProvider = provider2;
        this.activateTileBleConnectionManagerProvider = provider3;
    }

    public static BleModule_ProvideActivateTileBleConnectionDelegateFactory create(Provider<ConnectionLogicFeatureManager> provider, Provider<ActivateTileConnectionManager> provider2, Provider<ActivateTileBleConnectionManager> provider3) {
        return new BleModule_ProvideActivateTileBleConnectionDelegateFactory(provider, provider2, provider3);
    }

    public static ActivateTileBleConnectionDelegate provideActivateTileBleConnectionDelegate(ConnectionLogicFeatureManager connectionLogicFeatureManager, Lazy<ActivateTileConnectionManager> lazy, Lazy<ActivateTileBleConnectionManager> lazy2) {
        ActivateTileBleConnectionDelegate activateTileBleConnectionDelegate = BleModule.provideActivateTileBleConnectionDelegate(connectionLogicFeatureManager, lazy, lazy2);
        Preconditions.checkNotNull(activateTileBleConnectionDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return activateTileBleConnectionDelegate;
    }

    @Override // javax.inject.Provider
    public ActivateTileBleConnectionDelegate get() {
        // New DoubleCheck.lazy wrappers are made on each call. Within one delegate, each manager
        // is fetched from its provider at most once, but separate get calls share no cached
        // manager.
        return provideActivateTileBleConnectionDelegate(this.connectionLogicFeatureManagerProvider.get(), DoubleCheck.lazy(this.activateTileConnectionManagerProvider), DoubleCheck.lazy(this.activateTileBleConnectionManagerProvider));
    }
}
