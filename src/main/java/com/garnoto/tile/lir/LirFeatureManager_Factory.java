/*
 * Builds a LirFeatureManager from feature-flag, subscription and region sources plus a LirManager.
 * Five providers are resolved at once in get(). The LirManager provider is instead wrapped by
 * Dagger's DoubleCheck.lazy, so no LirManager is requested until the feature manager first calls
 * get() on that Lazy handle, and the same value is returned after that.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LirFeatureManager_Factory implements Provider {

    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
    public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;
    /**
     * Never called directly by this factory; it is only handed to DoubleCheck.lazy inside get().
     */
    public final Provider<LirManager> managerProvider;

    public LirFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider,
            Provider<SubscriptionDelegate> subscriptionDelegateProvider,
            Provider<RegionIdentifierManager> regionIdentifierManagerProvider,
            Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
            Provider<LirManager> managerProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
        this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        // Each get() creates a separate Lazy, so two feature managers built here each call
        // managerProvider.get() once, on their own first use; the other five dependencies are
        // fetched eagerly, left to right, before the constructor runs.
        return new LirFeatureManager(
                featureFlagManagerProvider.get(),
                featureFlagDataStoreProvider.get(),
                subscriptionDelegateProvider.get(),
                regionIdentifierManagerProvider.get(),
                featureFlagUpdaterProvider.get(),
                DoubleCheck.lazy(managerProvider));
    }
}
