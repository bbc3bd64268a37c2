/*
 * Builds ConnectionLogicFeatureManager from a feature flag manager and the default flag data
 * store, resolving both providers on every get().
 */
package com.garnoto.tile.connect;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class ConnectionLogicFeatureManager_Factory implements Provider {
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStore;
    public final Provider<FeatureFlagManager> featureFlagManager;

    public ConnectionLogicFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> featureFlagDataStore) {
        this.featureFlagManager = featureFlagManager;
        this.featureFlagDataStore = featureFlagDataStore;
    }

    @Override
    public Object get() {
        // The flag manager is passed first and the data store second, matching the constructor
        // parameter order rather than the field declaration order.
        return new ConnectionLogicFeatureManager(this.featureFlagManager.get(), this.featureFlagDataStore.get());
    }
}
