/*
 * Supplies a new LeftYWithoutXConfigureTileAdapter on each get() through the raw Provider
 * interface, built from the eligible-tile provider.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;

import javax.inject.Provider;

public final class LeftYWithoutXConfigureTileAdapter_Factory implements Provider {

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public LeftYWithoutXConfigureTileAdapter_Factory(Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider) {
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
    }

    @Override
    public Object get() {
        // The provider is consulted here rather than in the constructor, so its value is fetched
        // anew for every adapter.
        return new LeftYWithoutXConfigureTileAdapter(this.leftBehindEligibleTileProviderProvider.get());
    }
}
