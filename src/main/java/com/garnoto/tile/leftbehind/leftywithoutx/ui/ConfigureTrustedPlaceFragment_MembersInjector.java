/*
 * Gives a ConfigureTrustedPlaceFragment its ConfigureTrustedPlacePresenter: injectMembers resolves
 * the single stored provider and assigns the result through the static setter.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConfigureTrustedPlaceFragment_MembersInjector
        implements MembersInjector<ConfigureTrustedPlaceFragment> {
    private final Provider<ConfigureTrustedPlacePresenter> presenterProvider;

    public ConfigureTrustedPlaceFragment_MembersInjector(Provider<ConfigureTrustedPlacePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfigureTrustedPlaceFragment> create(Provider<ConfigureTrustedPlacePresenter> presenterProvider) {
        return new ConfigureTrustedPlaceFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfigureTrustedPlaceFragment instance) {
        // The provider is asked once per call, and the fragment's presenter field stays unset
        // until this runs.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ConfigureTrustedPlaceFragment configureTrustedPlaceFragment,
            ConfigureTrustedPlacePresenter presenter) {
        // Stores the presenter as given, null included, overwriting any earlier one.
        configureTrustedPlaceFragment.presenter = presenter;
    }
}
