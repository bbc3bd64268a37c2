/*
 * Builds a SmartAlertImprovementsFeatureManager on each get() from a flag manager and a default
 * flag store. Both are fetched from their providers at call time rather than at construction.
 */
package com.garnoto.tile.leftbehind.common;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class SmartAlertImprovementsFeatureManager_Factory implements Provider {

    public final Provider<FeatureFlagManager> featureFlagManager;
    public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStore;

    public SmartAlertImprovementsFeatureManager_Factory(
            Provider<FeatureFlagManager> featureFlagManager,
            Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStore
    ) {
        this.featureFlagManager = featureFlagManager;
        this.defaultFeatureFlagDataStore = defaultFeatureFlagDataStore;
    }

    @Override
    public Object get() {
        // Each call yields a new manager, even when both providers return shared objects.
        return new SmartAlertImprovementsFeatureManager(featureFlagManager.get(),
                defaultFeatureFlagDataStore.get());
    }
}
