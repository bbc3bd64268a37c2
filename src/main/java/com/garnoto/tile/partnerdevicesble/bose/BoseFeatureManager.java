/*
 * Feature flag manager for the key bose_enabled. Its default bundle turns on both the feature
 * itself and the reflection-based GATT connect option.
 */
package com.garnoto.tile.partnerdevicesble.bose;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BoseFeatureManager extends FeatureManager {

     public BoseFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
         super("bose_enabled", featureFlagManager, dataStore);
     }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable",true);
        bundle.putBoolean("enable_connect_gatt_using_reflection",true);
        return bundle;
    }

    public boolean isConnectGattUsingReflectionEnabled() {
        // isEnabled() runs first and short-circuits, so with the feature off the sub-flag is never
        // read and the result is false.
        return isEnabled() && featureFlagManager.getBoolean(featureName, "enable_connect_gatt_using_reflection");
    }
}
