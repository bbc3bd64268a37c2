/*
 * Supplies DefaultOnEligibleTilesAdapter instances, each built from one value of the eligible-tile
 * provider, through the raw Provider interface.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;

import javax.inject.Provider;

public final class DefaultOnEligibleTilesAdapter_Factory implements Provider {

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public DefaultOnEligibleTilesAdapter_Factory(Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider) {
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
    }

    /**
     * Static shortcut that does the same as the constructor: it returns a new factory around the
     * given provider without calling that provider.
     */
    public static DefaultOnEligibleTilesAdapter_Factory create(Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider) {
        return new DefaultOnEligibleTilesAdapter_Factory(leftBehindEligibleTileProviderProvider);
    }

    @Override
    public Object get() {
        // Calls the stored provider on every get(), so each adapter gets whatever value that
        // provider returns at that moment.
        return new DefaultOnEligibleTilesAdapter(this.leftBehindEligibleTileProviderProvider.get());
    }
}
