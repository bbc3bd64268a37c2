package com.garnoto.tile.locationhistory;

import com.garnoto.tile.locationhistory.api.LocationHistoryApi;
import com.garnoto.tile.locationhistory.api.LocationHistoryApiV2;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.auth.TileLocationCipher;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager;

import javax.inject.Provider;

/**
 * Builds LocationHistoryManager from seven providers, covering the location database, both API
 * versions, the cipher and the feature manager.
 */
public final class LocationHistoryManager_Factory implements Provider {
    public final Provider<TileLocationDb> tileLocationDbProvider;
    public final Provider<LocationHistoryApi> apiProvider;
    public final Provider<LocationHistoryFeatureDelegate> featureDelegateProvider;
    public final Provider<DateProvider> dateProviderProvider;
    public final Provider<LocationHistoryApiV2> apiV2Provider;
    public final Provider<TileLocationCipher> tileLocationCipherProvider;
    public final Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider;

    /**
     * The parameter order here is independent of the constructor's order. Only the get() call
     * below must match the constructor.
     */
    public LocationHistoryManager_Factory(Provider<TileLocationDb> tileLocationDbProvider, Provider<LocationHistoryApi> apiProvider, Provider<LocationHistoryFeatureDelegate> featureDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<LocationHistoryApiV2> apiV2Provider, Provider<TileLocationCipher> tileLocationCipherProvider, Provider<LheAndroidFeatureManager> lheAndroidFeatureManagerProvider) {
        this.tileLocationDbProvider = tileLocationDbProvider;
        this.apiProvider = apiProvider;
        this.featureDelegateProvider = featureDelegateProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.apiV2Provider = apiV2Provider;
        this.tileLocationCipherProvider = tileLocationCipherProvider;
        this.lheAndroidFeatureManagerProvider = lheAndroidFeatureManagerProvider;
    }

    @Override
    public Object get() {
        // Arguments must stay in the manager constructor's parameter order. Each provider is asked
        // again on every call, and a new manager is returned each time.
        return new LocationHistoryManager(this.tileLocationDbProvider.get(), this.apiProvider.get(), this.featureDelegateProvider.get(), this.dateProviderProvider.get(), this.apiV2Provider.get(), this.tileLocationCipherProvider.get(), this.lheAndroidFeatureManagerProvider.get());
    }
}
