/*
 * Creates LeftHomeWithoutXFeatureManager objects for injection. Four providers are stored up front
 * and resolved together on each get(). Every call therefore constructs a separate manager, with
 * the flag key and defaults fixed by that class.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import javax.inject.Provider;

/**
 * Declared against the raw Provider type, so callers see get() returning Object and must cast the
 * result to the manager type.
 */
public final class LeftHomeWithoutXFeatureManager_Factory implements Provider {

    public final Provider<FeatureFlagManager> featureFlagManager;
    public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStore;
    public final Provider<FeatureFlagUpdater> featureFlagUpdater;
    public final Provider<SubscriptionFeatureManager> subscriptionFeatureManager;

    public LeftHomeWithoutXFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManager,
            Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStore,
            Provider<FeatureFlagUpdater> featureFlagUpdater,
            Provider<SubscriptionFeatureManager> subscriptionFeatureManager
    ) {
        this.featureFlagManager = featureFlagManager;
        this.defaultFeatureFlagDataStore = defaultFeatureFlagDataStore;
        this.featureFlagUpdater = featureFlagUpdater;
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    @Override
    public Object get() {
        // The order here must match the manager's constructor: flag manager, default store,
        // updater, then subscription manager.
        return new LeftHomeWithoutXFeatureManager(
                featureFlagManager.get(),
                defaultFeatureFlagDataStore.get(),
                featureFlagUpdater.get(),
                subscriptionFeatureManager.get()
        );
    }
}
