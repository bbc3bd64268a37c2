/*
 * Registers the feature under the key "retile2" with the base FeatureManager and supplies a
 * default bundle whose "enable" flag is false.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class ReplaceTileFeatureManager extends FeatureManager {
    /**
     * Package-private, so code outside this package obtains instances through the factory.
     */
    ReplaceTileFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagData) {
        super("retile2", featureFlagManager, featureFlagData);
    }

    @Override protected FeatureBundle createDefaultBundle() {
        FeatureBundle fallbackDefaults = new FeatureBundle();
        // The default bundle holds exactly one entry: enable set to false.
        fallbackDefaults.putBoolean("enable", false);
        return fallbackDefaults;
    }
}
