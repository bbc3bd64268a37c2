/*
 * Builds a SubscriptionFeatureManager from a feature flag manager, the default flag data store, a
 * flag updater and a SoftBankFeatureManager. Unlike the other factories here, get calls the
 * constructor itself instead of going through create. Both paths pass the four values in the same
 * order. Any change to the constructor must be made in both places.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.featureflags.SoftBankFeatureManager;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import javax.inject.Provider;

public final class SubscriptionFeatureManager_Factory implements Provider<SubscriptionFeatureManager> {

    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

    private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

    private final Provider<SoftBankFeatureManager> softBankFeatureManagerProvider;

    /**
     * The providers are only stored here, so none is queried until get is called.
     */
    public SubscriptionFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
            Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
            Provider<SoftBankFeatureManager> softBankFeatureManagerProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
        this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
        this.softBankFeatureManagerProvider = softBankFeatureManagerProvider;
    }

    @Override
    public SubscriptionFeatureManager get() {
        // The four providers are queried in argument order at each call, producing a new manager
        // every time.
        return new SubscriptionFeatureManager(
                featureFlagManagerProvider.get(),
                defaultFeatureFlagDataStoreProvider.get(),
                featureFlagUpdaterProvider.get(),
                softBankFeatureManagerProvider.get());
    }

    /**
     * Builds a manager directly from ready instances, with the same argument order as get.
     */
    public static SubscriptionFeatureManager create(
            FeatureFlagManager featureFlagManager,
            DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
            FeatureFlagUpdater featureFlagUpdater,
            SoftBankFeatureManager softBankFeatureManager) {
        return new SubscriptionFeatureManager(
                featureFlagManager,
                defaultFeatureFlagDataStore,
                featureFlagUpdater,
                softBankFeatureManager);
    }
}
