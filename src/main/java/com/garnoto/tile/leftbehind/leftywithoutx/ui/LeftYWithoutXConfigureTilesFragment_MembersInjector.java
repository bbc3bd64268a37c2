/*
 * Gives a LeftYWithoutXConfigureTilesFragment its LeftYWithoutXConfigureTileAdapter by resolving
 * one stored provider in injectMembers and assigning the result through the static setter.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LeftYWithoutXConfigureTilesFragment_MembersInjector
        implements MembersInjector<LeftYWithoutXConfigureTilesFragment> {
    /**
     * Kept unresolved until injectMembers, so building the injector calls nothing on the provider.
     */
    private final Provider<LeftYWithoutXConfigureTileAdapter> adapterProvider;

    public LeftYWithoutXConfigureTilesFragment_MembersInjector(Provider<LeftYWithoutXConfigureTileAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<LeftYWithoutXConfigureTilesFragment> create(Provider<LeftYWithoutXConfigureTileAdapter> adapterProvider) {
        return new LeftYWithoutXConfigureTilesFragment_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(LeftYWithoutXConfigureTilesFragment instance) {
        // Asked once per call, so each injection may receive a different adapter if the provider
        // creates new ones.
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(
            LeftYWithoutXConfigureTilesFragment leftYWithoutXConfigureTilesFragment,
            LeftYWithoutXConfigureTileAdapter adapter) {
        // No null check; a second call replaces the adapter set by the first.
        leftYWithoutXConfigureTilesFragment.adapter = adapter;
    }
}
