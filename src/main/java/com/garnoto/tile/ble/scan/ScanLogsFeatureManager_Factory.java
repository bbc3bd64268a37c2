/*
 * Creates a ScanLogsFeatureManager for injection on each call to get(). The manager is built from
 * the current flag manager and default data store, and the manager's own constructor fixes the
 * feature name.
 */
package com.garnoto.tile.ble.scan;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class ScanLogsFeatureManager_Factory implements Provider {
    public final Provider<FeatureFlagManager> featureFlagManagerProvider;
    public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

    public ScanLogsFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    }

    @Override
    public Object get() {
        // Both providers are read again on every call, and each call returns a distinct manager
        // object.
        ScanLogsFeatureManager scanLogsFeatureManager = new ScanLogsFeatureManager(this.featureFlagManagerProvider.get(), this.defaultFeatureFlagDataStoreProvider.get());
        return scanLogsFeatureManager;
    }
}
