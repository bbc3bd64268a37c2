/*
 * Supplies a Places GeoDataClient. On each get it hands an injected Context to
 * BaseTileModule.provideGeoDataClient and returns the client after a null check.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.google.android.libraries.places.compat.GeoDataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideGeoDataClientFactory implements Factory<GeoDataClient> {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideGeoDataClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Returns a new factory on each call; the factory holds only the Context provider and builds
     * nothing until get is called.
     */
    public static BaseTileModule_ProvideGeoDataClientFactory create(Provider<Context> provider) {
        return new BaseTileModule_ProvideGeoDataClientFactory(provider);
    }

    public static GeoDataClient provideGeoDataClient(Context context) {
        GeoDataClient geoDataClient = BaseTileModule.provideGeoDataClient(context);
        // Null from the module becomes a NullPointerException with this message.
        Preconditions.checkNotNull(geoDataClient, "Cannot return null from a non-@Nullable @Provides method");
        return geoDataClient;
    }

    @Override // javax.inject.Provider
    public GeoDataClient get() {
        return provideGeoDataClient(this.contextProvider.get());
    }
}
