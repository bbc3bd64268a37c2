/*
 * Dagger factory for AppRaterV2FeatureManager. get() pulls a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore from its providers and passes them to newInstance, which calls the
 * constructor, so each get() returns a new manager.
 */
package com.garnoto.tile.apprater;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRaterV2FeatureManager_Factory implements Factory<AppRaterV2FeatureManager> {
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;

    /**
     * The parameter order is flag manager, then data store. create, get() and newInstance all use
     * this order, while the fields are declared the other way round; callers must follow the
     * parameter order.
     */
    public AppRaterV2FeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
    }

    @Override
    public AppRaterV2FeatureManager get() {
        return newInstance(this.featureFlagManagerProvider.get(), this.featureFlagDataStoreProvider.get());
    }

    public static AppRaterV2FeatureManager_Factory create(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
        return new AppRaterV2FeatureManager_Factory(featureFlagManagerProvider, featureFlagDataStoreProvider);
    }

    /**
     * Builds a manager from values already at hand, without going through providers.
     */
    public static AppRaterV2FeatureManager newInstance(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        return new AppRaterV2FeatureManager(featureFlagManager, defaultFeatureFlagDataStore);
    }
}
