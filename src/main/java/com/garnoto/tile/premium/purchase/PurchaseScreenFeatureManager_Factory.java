/*
 * Creates a PurchaseScreenFeatureManager on each get call from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore. Both are fetched from providers stored at construction.
 */
package com.garnoto.tile.premium.purchase;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class PurchaseScreenFeatureManager_Factory implements Provider {
    public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;

    /**
     * The flag manager provider comes first and the data store provider second, matching the order
     * get passes them on.
     */
    public PurchaseScreenFeatureManager_Factory(Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        this.featureFlagManagerProvider = provider;
        this.defaultFeatureFlagDataStoreProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PurchaseScreenFeatureManager(this.featureFlagManagerProvider.get(), this.defaultFeatureFlagDataStoreProvider.get());
    }
}
