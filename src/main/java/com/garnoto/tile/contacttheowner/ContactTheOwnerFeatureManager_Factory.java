/*
 * Builds ContactTheOwnerFeatureManager from a feature flag manager and the default flag data
 * store, looking both up from their providers each time get() runs.
 */
package com.garnoto.tile.contacttheowner;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class ContactTheOwnerFeatureManager_Factory implements Provider {
    public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStore;
    public final Provider<FeatureFlagManager> featureFlagManager;

    public ContactTheOwnerFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> featureFlagDataStore) {
        this.featureFlagManager = featureFlagManager;
        this.featureFlagDataStore = featureFlagDataStore;
    }

    @Override
    public Object get() {
        // Passes the flag manager before the data store, following the constructor's order rather
        // than the field declaration order.
        return new ContactTheOwnerFeatureManager(this.featureFlagManager.get(), this.featureFlagDataStore.get());
    }
}
