/*
 * Supplies RemoteLoggingFeatureManager instances for dependency injection. get() builds a new
 * manager on each call from the feature flag manager and the default data store, in that order,
 * and resolves both providers every time.
 */
package com.garnoto.tile.analytics.api;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import javax.inject.Provider;

public final class RemoteLoggingFeatureManager_Factory implements Provider {
    public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

    public RemoteLoggingFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
    }

    @Override
    public Object get() {
        return new RemoteLoggingFeatureManager((FeatureFlagManager) this.featureFlagManagerProvider.get(), (DefaultFeatureFlagDataStore) this.dataStoreProvider.get());
    }
}
