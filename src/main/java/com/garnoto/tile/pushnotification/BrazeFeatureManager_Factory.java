/*
 * Builds a BrazeFeatureManager from a feature flag manager and the default feature flag data
 * store, each taken from its provider only when get() runs.
 */
package com.garnoto.tile.pushnotification;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class BrazeFeatureManager_Factory implements Provider {
    public final Provider<FeatureFlagManager> featureFlagManager;
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStore;

    public BrazeFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> featureFlagDataStore) {
        this.featureFlagManager = featureFlagManager;
        this.featureFlagDataStore = featureFlagDataStore;
    }

    @Override
    public Object get() {
        // The two values are passed in the order the constructor declares them, and each call
        // makes a new manager.
        return new BrazeFeatureManager(this.featureFlagManager.get(), this.featureFlagDataStore.get());
    }
}
