/*
 * Supplies a WiFiInfoDelegate that BaseTileModule builds from an injected Context. It resolves the
 * Context on each get and rejects a null result.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.responsibilities.WiFiInfoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideWifiInfoDelegateFactory implements Factory<WiFiInfoDelegate> {
    public final Provider<Context> contextProvider;

    public BaseTileModule_ProvideWifiInfoDelegateFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Each call wraps the given provider in a new factory.
     */
    public static BaseTileModule_ProvideWifiInfoDelegateFactory create(Provider<Context> provider) {
        return new BaseTileModule_ProvideWifiInfoDelegateFactory(provider);
    }

    /**
     * Also usable without the factory when a Context is already at hand.
     */
    public static WiFiInfoDelegate provideWifiInfoDelegate(Context context) {
        WiFiInfoDelegate wiFiInfoDelegate = BaseTileModule.provideWifiInfoDelegate(context);
        // Null from the module raises a NullPointerException with this message.
        Preconditions.checkNotNull(wiFiInfoDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return wiFiInfoDelegate;
    }

    @Override // javax.inject.Provider
    public WiFiInfoDelegate get() {
        return provideWifiInfoDelegate(this.contextProvider.get());
    }
}
