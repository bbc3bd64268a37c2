/*
 * Gives a TrustedPlaceToTilesActivity its LeftYWithoutXNavController. The injector stores one
 * provider, and injectMembers resolves it and assigns the result to navController through the
 * static setter.
 */
package com.garnoto.tile.leftbehind.leftywithoutx;

import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TrustedPlaceToTilesActivity_MembersInjector
        implements MembersInjector<TrustedPlaceToTilesActivity> {
    private final Provider<LeftYWithoutXNavController> navControllerProvider;

    public TrustedPlaceToTilesActivity_MembersInjector(Provider<LeftYWithoutXNavController> navControllerProvider) {
        this.navControllerProvider = navControllerProvider;
    }

    public static MembersInjector<TrustedPlaceToTilesActivity> create(Provider<LeftYWithoutXNavController> navControllerProvider) {
        return new TrustedPlaceToTilesActivity_MembersInjector(navControllerProvider);
    }

    @Override
    public void injectMembers(TrustedPlaceToTilesActivity instance) {
        // Resolved on each call, so injecting the activity twice asks the provider twice and keeps
        // the second result.
        injectNavController(instance, navControllerProvider.get());
    }

    public static void injectNavController(
            TrustedPlaceToTilesActivity trustedPlaceToTilesActivity,
            LeftYWithoutXNavController leftYWithoutXNavController) {
        // The field name differs from the parameter name. The nav controller is stored as given,
        // null included.
        trustedPlaceToTilesActivity.navController = leftYWithoutXNavController;
    }
}
