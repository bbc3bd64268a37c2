/*
 * Declares the battery_status_android feature flag and registers its default settings, with enable
 * set to false.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BatteryStatusFeatureManager extends FeatureManager {

    public BatteryStatusFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("battery_status_android", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        // This enable key is what the inherited isEnabled reads.
        bundle.putBoolean("enable", false);
        return bundle;
    }
}
