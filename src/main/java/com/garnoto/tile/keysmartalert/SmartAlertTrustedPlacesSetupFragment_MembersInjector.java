/*
 * Fills the fragment's presenter field from a Provider: create wraps the provider, and
 * injectMembers writes the result of provider.get() into the given instance.
 */
package com.garnoto.tile.keysmartalert;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartAlertTrustedPlacesSetupFragment_MembersInjector implements MembersInjector<SmartAlertTrustedPlacesSetupFragment> {
    private final Provider<SmartAlertsTrustedPlacesSetupPresenter> presenterProvider;

    public SmartAlertTrustedPlacesSetupFragment_MembersInjector(Provider<SmartAlertsTrustedPlacesSetupPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later, when get is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SmartAlertTrustedPlacesSetupFragment> create(Provider<SmartAlertsTrustedPlacesSetupPresenter> presenterProvider) {
        return new SmartAlertTrustedPlacesSetupFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SmartAlertTrustedPlacesSetupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get again; whether the presenter is new or shared depends on
            // the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
