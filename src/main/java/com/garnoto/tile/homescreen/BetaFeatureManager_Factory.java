/*
 * Builds a BetaFeatureManager from a feature-flag manager and a default flag data store. Both
 * providers are stored at construction and resolved in get, manager first and data store second,
 * which is also the constructor order; each call returns a new manager.
 */
package com.garnoto.tile.homescreen;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class BetaFeatureManager_Factory implements Provider {
    public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;

    public BetaFeatureManager_Factory(Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        this.featureFlagManagerProvider = provider;
        this.defaultFeatureFlagDataStoreProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new BetaFeatureManager(this.featureFlagManagerProvider.get(), this.defaultFeatureFlagDataStoreProvider.get());
    }
}
