/*
 * Gives a ConfigureTileToTrustedPlaceFragment its LeftYWithoutXConfigureTileToTrustedPlaceAdapter.
 * One provider is stored, and injectMembers resolves it and writes the adapter field through the
 * static setter.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConfigureTileToTrustedPlaceFragment_MembersInjector
        implements MembersInjector<ConfigureTileToTrustedPlaceFragment> {
    private final Provider<LeftYWithoutXConfigureTileToTrustedPlaceAdapter> adapterProvider;

    public ConfigureTileToTrustedPlaceFragment_MembersInjector(Provider<LeftYWithoutXConfigureTileToTrustedPlaceAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ConfigureTileToTrustedPlaceFragment> create(Provider<LeftYWithoutXConfigureTileToTrustedPlaceAdapter> adapterProvider) {
        return new ConfigureTileToTrustedPlaceFragment_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(ConfigureTileToTrustedPlaceFragment instance) {
        // Each call gets a fresh result from the provider, so whether fragments share an adapter
        // depends on that provider.
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectAdapter(
            ConfigureTileToTrustedPlaceFragment configureTileToTrustedPlaceFragment,
            LeftYWithoutXConfigureTileToTrustedPlaceAdapter adapter) {
        // Plain assignment with no null check; any earlier adapter is replaced.
        configureTileToTrustedPlaceFragment.adapter = adapter;
    }
}
