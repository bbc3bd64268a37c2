/*
 * Declares the connectionless feature and its four boolean settings, all false by default,
 * registered through the FeatureManager constructor.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class ConnectionlessFeatureManager extends FeatureManager {

    public ConnectionlessFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("connectionless", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        // Only enable has a typed accessor, isEnabled; these three keys are read through
        // featureFlagManager.getBoolean with this feature name.
        bundle.putBoolean("enable_connectionless_ble_logic", false);
        bundle.putBoolean("enable_home_screen_ux", false);
        bundle.putBoolean("enable_detail_screen_ux", false);
        return bundle;
    }
}
