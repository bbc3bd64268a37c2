package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import dagger.MembersInjector;

public final class ConfigureTileToTrustedPlaceFragment_MembersInjector
        implements MembersInjector<ConfigureTileToTrustedPlaceFragment> {
    /**
     * The adapter is supplied here rather than built by the fragment. The field stays null until
     * this runs.
     */
    public static void injectAdapter(
            ConfigureTileToTrustedPlaceFragment configureTileToTrustedPlaceFragment,
            LeftYWithoutXConfigureTileToTrustedPlaceAdapter adapter) {
        configureTileToTrustedPlaceFragment.adapter = adapter;
    }
}
