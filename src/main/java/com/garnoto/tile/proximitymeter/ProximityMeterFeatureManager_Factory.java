/*
 * Creates a ProximityMeterFeatureManager from a feature flag manager and its default data store.
 * Both are fetched anew from their providers on every get() call, and each call returns a new
 * manager.
 */
package com.garnoto.tile.proximitymeter;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class ProximityMeterFeatureManager_Factory implements Provider {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

    public ProximityMeterFeatureManager_Factory(Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        this.featureFlagManagerProvider = provider;
        this.featureFlagDataStoreProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The flag manager is fetched before the data store because arguments evaluate left to
        // right.
        return new ProximityMeterFeatureManager(this.featureFlagManagerProvider.get(), this.featureFlagDataStoreProvider.get());
    }
}
