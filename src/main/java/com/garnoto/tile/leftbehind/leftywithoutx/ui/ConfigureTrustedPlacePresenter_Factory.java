/*
 * Supplies ConfigureTrustedPlacePresenter instances through the raw Provider interface. Each get()
 * resolves a Context, the TrustedPlaceManager and the eligible-tile provider, in that order, and
 * builds a new presenter from them.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import javax.inject.Provider;

public final class ConfigureTrustedPlacePresenter_Factory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public ConfigureTrustedPlacePresenter_Factory(Provider<Context> contextProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider) {
        this.contextProvider = contextProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
    }

    @Override
    public Object get() {
        // Builds a new presenter per call, so two callers never share one through this factory. A
        // provider that throws stops the call before construction.
        return new ConfigureTrustedPlacePresenter(this.contextProvider.get(), this.trustedPlaceManagerProvider.get(), this.leftBehindEligibleTileProviderProvider.get());
    }
}
