/*
 * Fills the fragment's two delegate fields from Dagger providers. create wraps the two providers.
 * Each injectMembers call takes a fresh get() from each provider and assigns the package-private
 * fields directly, and it rejects a null target.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.responsibilities.KeySmartAlertDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeySmartAlertSingleTileDetailFragment_MembersInjector implements MembersInjector<KeySmartAlertSingleTileDetailFragment> {
    private final Provider<KeySmartAlertDelegate> keySmartAlertDelegateProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;

    public KeySmartAlertSingleTileDetailFragment_MembersInjector(Provider<KeySmartAlertDelegate> provider, Provider<TilesDelegate> provider2) {
        // These asserts only check when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert provider != null;
        this.keySmartAlertDelegateProvider = provider;
        assert provider2 != null;
        this.tilesDelegateProvider = provider2;
    }

    public static MembersInjector<KeySmartAlertSingleTileDetailFragment> create(Provider<KeySmartAlertDelegate> provider, Provider<TilesDelegate> provider2) {
        return new KeySmartAlertSingleTileDetailFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(KeySmartAlertSingleTileDetailFragment keySmartAlertSingleTileDetailFragment) {
        // A null fragment fails here with a clear message instead of at the first field write.
        if (keySmartAlertSingleTileDetailFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        keySmartAlertSingleTileDetailFragment.keySmartAlertDelegate = this.keySmartAlertDelegateProvider.get();
        keySmartAlertSingleTileDetailFragment.tilesDelegate = this.tilesDelegateProvider.get();
    }
}
