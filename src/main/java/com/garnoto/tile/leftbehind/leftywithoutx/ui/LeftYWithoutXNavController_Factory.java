/*
 * Supplies a new LeftYWithoutXNavController on each get() through the raw Provider interface,
 * built from the eligible-tile provider.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;

import javax.inject.Provider;

public final class LeftYWithoutXNavController_Factory implements Provider {

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public LeftYWithoutXNavController_Factory(Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider) {
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
    }

    @Override
    public Object get() {
        // The declared return type is Object, so callers cast the result to
        // LeftYWithoutXNavController.
        return new LeftYWithoutXNavController(this.leftBehindEligibleTileProviderProvider.get());
    }
}
