package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import dagger.MembersInjector;

public final class LeftYWithoutXConfigureTilesFragment_MembersInjector
        implements MembersInjector<LeftYWithoutXConfigureTilesFragment> {
    /**
     * Writes the adapter field directly. Until this runs, the fragment has no adapter.
     */
    public static void injectAdapter(
            LeftYWithoutXConfigureTilesFragment leftYWithoutXConfigureTilesFragment,
            LeftYWithoutXConfigureTileAdapter adapter) {
        leftYWithoutXConfigureTilesFragment.adapter = adapter;
    }
}
