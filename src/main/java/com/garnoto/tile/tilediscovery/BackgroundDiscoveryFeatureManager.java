/*
 * Registers the background_discovery_job feature with the flag system. Its default bundle turns
 * the feature on.
 */
package com.garnoto.tile.tilediscovery;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BackgroundDiscoveryFeatureManager extends FeatureManager {

    BackgroundDiscoveryFeatureManager(FeatureFlagManager flagManager,
                                      DefaultFeatureFlagDataStore dataStore) {
        super("background_discovery_job", flagManager, dataStore);
    }

    @Override
    protected FeatureBundle getDefaultFeatureBundle() {
        // Sets enable to true in the default bundle the base FeatureManager asks for.
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", true);
        return bundle;
    }
}
