/*
 * Looks up the "location" system service (Context.LOCATION_SERVICE) from the injected Context on
 * every get() and casts it to LocationManager. The result is returned without a null check.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;
import android.location.LocationManager;

import javax.inject.Provider;

public final class BaseTileModule_ProvideLocationManagerFactory implements Provider {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideLocationManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return (LocationManager) this.contextProvider.get().getSystemService("location");
    }
}
