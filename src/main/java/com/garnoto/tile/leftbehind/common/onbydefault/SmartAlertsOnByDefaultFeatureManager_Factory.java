/*
 * Builds a SmartAlertsOnByDefaultFeatureManager from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore. get resolves both public provider fields, the flag manager first,
 * and forwards them to newInstance, which calls the constructor. newInstance also serves callers
 * that already hold both objects.
 */
package com.garnoto.tile.leftbehind.common.onbydefault;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlertsOnByDefaultFeatureManager_Factory
        implements Factory<SmartAlertsOnByDefaultFeatureManager> {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;

    public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

    public SmartAlertsOnByDefaultFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SmartAlertsOnByDefaultFeatureManager get() {
        // Nothing is cached: each get resolves both providers again and returns a new manager. Two
        // get calls give two distinct managers even if the providers return the same objects.
        return newInstance(featureFlagManagerProvider.get(), dataStoreProvider.get());
    }

    public static SmartAlertsOnByDefaultFeatureManager_Factory create(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        return new SmartAlertsOnByDefaultFeatureManager_Factory(
                featureFlagManagerProvider, dataStoreProvider);
    }

    public static SmartAlertsOnByDefaultFeatureManager newInstance(
            FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        return new SmartAlertsOnByDefaultFeatureManager(featureFlagManager, dataStore);
    }
}
