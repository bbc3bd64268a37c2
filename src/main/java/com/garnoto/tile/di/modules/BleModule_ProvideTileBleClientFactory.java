/*
 * Turns a TileBleClientImpl from its provider into the TileBleClient binding by passing it through
 * BleModule.createTileBleClient. The result is checked for null on every call.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.TileBleClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideTileBleClientFactory implements Factory {
    private final BleModule module;
    private final Provider<TileBleClientImpl> tileBleClientImplProvider;

    @Override
    public Object get() {
        return provideTileBleClient();
    }

    public BleModule_ProvideTileBleClientFactory(BleModule module, Provider<TileBleClientImpl> tileBleClientImplProvider) {
        this.module = module;
        this.tileBleClientImplProvider = tileBleClientImplProvider;
    }

    public TileBleClient provideTileBleClient() {
        // The implementation is resolved first and handed to the module, which returns it under
        // the TileBleClient type. If the module returns null, a NullPointerException is thrown.
        return Preconditions.checkNotNull(this.module.createTileBleClient(this.tileBleClientImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TileBleClient> create(BleModule module, Provider<TileBleClientImpl> tileBleClientImplProvider) {
        return new BleModule_ProvideTileBleClientFactory(module, tileBleClientImplProvider);
    }
}
