/*
 * Supplies LocationHistoryFeatureManager instances on demand: the constructor only keeps the three
 * providers, and each get() call resolves them and builds a new manager from the results.
 */
package com.garnoto.tile.locationhistory;

import com.pelsaza.core.time.DateProvider;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class LocationHistoryFeatureManager_Factory implements Provider {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;
    public final Provider<DateProvider> dateProviderProvider;

    public LocationHistoryFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<DateProvider> dateProviderProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.dateProviderProvider = dateProviderProvider;
    }

    /**
     * Each call asks the providers for their current values in this order: flag manager, data
     * store, then date provider, matching the manager's constructor parameters. Because the
     * Provider type is raw, callers receive Object and must cast.
     */
    @Override
    public Object get() {
        return new LocationHistoryFeatureManager(this.featureFlagManagerProvider.get(), this.dataStoreProvider.get(), this.dateProviderProvider.get());
    }
}
