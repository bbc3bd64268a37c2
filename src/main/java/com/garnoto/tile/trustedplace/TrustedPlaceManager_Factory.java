/*
 * Supplies TrustedPlaceManager instances built from a repository and schedulers. create() stores
 * the two providers, and get() reads both of them each time and builds a new manager through
 * newInstance. newInstance can also be called directly with ready values.
 */
package com.garnoto.tile.trustedplace;

import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class TrustedPlaceManager_Factory implements Provider {
    private final Provider<TrustedPlaceRepository> trustedPlaceRepositoryProvider;
    private final Provider<TileSchedulers> tileSchedulersProvider;

    public TrustedPlaceManager_Factory(Provider<TrustedPlaceRepository> provider, Provider<TileSchedulers> provider2) {
        this.trustedPlaceRepositoryProvider = provider;
        this.tileSchedulersProvider = provider2;
    }

    public static TrustedPlaceManager_Factory create(Provider<TrustedPlaceRepository> provider, Provider<TileSchedulers> provider2) {
        return new TrustedPlaceManager_Factory(provider, provider2);
    }

    public static TrustedPlaceManager newInstance(TrustedPlaceRepository trustedPlaceRepository, TileSchedulers tileSchedulers) {
        return new TrustedPlaceManager(trustedPlaceRepository, tileSchedulers);
    }

    @Override // javax.inject.Provider
    public TrustedPlaceManager get() {
        // Both providers are queried on each call, so a manager is only as shared as the
        // repository its provider returns.
        return newInstance(this.trustedPlaceRepositoryProvider.get(), this.tileSchedulersProvider.get());
    }
}
