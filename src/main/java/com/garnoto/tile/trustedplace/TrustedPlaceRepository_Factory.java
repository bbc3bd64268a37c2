/*
 * Supplies TrustedPlaceRepository instances from providers for the database, the API, the
 * schedulers and the listeners. get() reads all four providers and builds a new repository through
 * newInstance, so each call returns a distinct repository even when its dependencies are shared.
 */
package com.garnoto.tile.trustedplace;

import com.pelsaza.android.data.db.TrustedPlaceDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class TrustedPlaceRepository_Factory implements Provider {
    private final Provider<TrustedPlaceDb> trustedPlaceDbProvider;
    private final Provider<TrustedPlaceApi> trustedPlaceApiProvider;
    private final Provider<TileSchedulers> tileSchedulersProvider;
    private final Provider<TrustedPlaceListeners> trustedPlaceListenersProvider;

    /**
     * The parameter order (database, API, schedulers, listeners) must stay aligned with create,
     * newInstance and the repository constructor.
     */
    public TrustedPlaceRepository_Factory(Provider<TrustedPlaceDb> provider, Provider<TrustedPlaceApi> provider2, Provider<TileSchedulers> provider3, Provider<TrustedPlaceListeners> provider4) {
        this.trustedPlaceDbProvider = provider;
        this.trustedPlaceApiProvider = provider2;
        this.tileSchedulersProvider = provider3;
        this.trustedPlaceListenersProvider = provider4;
    }

    public static TrustedPlaceRepository_Factory create(Provider<TrustedPlaceDb> provider, Provider<TrustedPlaceApi> provider2, Provider<TileSchedulers> provider3, Provider<TrustedPlaceListeners> provider4) {
        return new TrustedPlaceRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static TrustedPlaceRepository newInstance(TrustedPlaceDb trustedPlaceDb, TrustedPlaceApi trustedPlaceApi, TileSchedulers tileSchedulers, TrustedPlaceListeners trustedPlaceListeners) {
        return new TrustedPlaceRepository(trustedPlaceDb, trustedPlaceApi, tileSchedulers, trustedPlaceListeners);
    }

    @Override // javax.inject.Provider
    public TrustedPlaceRepository get() {
        // Java evaluates arguments left to right, so the database is obtained before the API, the
        // schedulers and the listeners.
        return newInstance(this.trustedPlaceDbProvider.get(), this.trustedPlaceApiProvider.get(), this.tileSchedulersProvider.get(), this.trustedPlaceListenersProvider.get());
    }
}
