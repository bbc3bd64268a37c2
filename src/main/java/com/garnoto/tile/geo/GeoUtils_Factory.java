/*
 * Creates a new GeoUtils on each get call, passing a Context that is taken from the held provider
 * only at that moment.
 */
package com.garnoto.tile.geo;

import android.content.Context;

import javax.inject.Provider;

public final class GeoUtils_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public GeoUtils_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new GeoUtils(this.contextProvider.get());
    }
}
