/*
 * Fills the presenter's trustedPlaceManager field from a Dagger provider. It takes a fresh get()
 * on each injectMembers call and rejects a null target.
 */
package com.garnoto.tile.keysmartalert;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeySmartAlertSingleTileDetailPresenter_MembersInjector implements MembersInjector<KeySmartAlertSingleTileDetailPresenter> {
    private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    public KeySmartAlertSingleTileDetailPresenter_MembersInjector(Provider<TrustedPlaceManager> provider) {
        // Only checked when JVM assertions are enabled.
        assert provider != null;
        this.trustedPlaceManagerProvider = provider;
    }

    public static MembersInjector<KeySmartAlertSingleTileDetailPresenter> create(Provider<TrustedPlaceManager> provider) {
        return new KeySmartAlertSingleTileDetailPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(KeySmartAlertSingleTileDetailPresenter keySmartAlertSingleTileDetailPresenter) {
        if (keySmartAlertSingleTileDetailPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works because the field is package-private in the same package.
        keySmartAlertSingleTileDetailPresenter.trustedPlaceManager = this.trustedPlaceManagerProvider.get();
    }
}
