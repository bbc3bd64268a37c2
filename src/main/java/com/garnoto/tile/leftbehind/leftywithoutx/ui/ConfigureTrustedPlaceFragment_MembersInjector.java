package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import dagger.MembersInjector;

public final class ConfigureTrustedPlaceFragment_MembersInjector
        implements MembersInjector<ConfigureTrustedPlaceFragment> {
    /**
     * Direct write, so presenter must stay non-private. It is null before injection.
     */
    public static void injectPresenter(
            ConfigureTrustedPlaceFragment configureTrustedPlaceFragment,
            ConfigureTrustedPlacePresenter presenter) {
        configureTrustedPlaceFragment.presenter = presenter;
    }
}
