/*
 * Builds ActivateTileSamplingFeatureFlagManager for Dagger from two providers. get() resolves both
 * providers on every call and passes the results to newInstance, which calls the two-argument
 * constructor. create() wraps the providers without resolving them, and newInstance can be called
 * directly with objects that already exist.
 */
package com.garnoto.tile.ble;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateTileSamplingFeatureFlagManager_Factory implements Factory<ActivateTileSamplingFeatureFlagManager> {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

    public ActivateTileSamplingFeatureFlagManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
    }

    @Override
    public ActivateTileSamplingFeatureFlagManager get() {
        // No Lazy wrapping here: both dependencies are fetched immediately. Each get() asks both
        // providers again and returns a new manager object.
        return newInstance(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
    }

    public static ActivateTileSamplingFeatureFlagManager_Factory create(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
        return new ActivateTileSamplingFeatureFlagManager_Factory(featureFlagManagerProvider, featureFlagDataStoreProvider);
    }

    public static ActivateTileSamplingFeatureFlagManager newInstance(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
        return new ActivateTileSamplingFeatureFlagManager(featureFlagManager, featureFlagDataStore);
    }
}
