package com.garnoto.tile.leftbehind.leftywithoutx;

import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController;

import dagger.MembersInjector;

public final class TrustedPlaceToTilesActivity_MembersInjector
        implements MembersInjector<TrustedPlaceToTilesActivity> {
    /**
     * Sets navController directly, so the field must stay non-private. It is null before
     * injection.
     */
    public static void injectNavController(
            TrustedPlaceToTilesActivity trustedPlaceToTilesActivity,
            LeftYWithoutXNavController leftYWithoutXNavController) {
        trustedPlaceToTilesActivity.navController = leftYWithoutXNavController;
    }
}
