/*
 * Builds a SeparationAlertFeatureManager from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore, the same pair of inputs the smart-alerts on-by-default factory
 * uses. get resolves both public provider fields, the flag manager first, and passes them to
 * newInstance, which calls the constructor. newInstance can be used directly when both objects are
 * at hand.
 */
package com.garnoto.tile.leftbehind.separationalerts;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeparationAlertFeatureManager_Factory
        implements Factory<SeparationAlertFeatureManager> {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;

    public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

    public SeparationAlertFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SeparationAlertFeatureManager get() {
        // Every get builds a new manager from freshly resolved providers; the factory caches
        // nothing.
        return newInstance(featureFlagManagerProvider.get(), dataStoreProvider.get());
    }

    public static SeparationAlertFeatureManager_Factory create(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        return new SeparationAlertFeatureManager_Factory(featureFlagManagerProvider, dataStoreProvider);
    }

    public static SeparationAlertFeatureManager newInstance(
            FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        return new SeparationAlertFeatureManager(featureFlagManager, dataStore);
    }
}
