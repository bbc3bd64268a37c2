/*
 * Configures the "merchandise" feature for the feature-flag system. It passes that name and the
 * two injected collaborators to FeatureManager, and it supplies a default bundle in which the
 * feature is switched off.
 */
package com.garnoto.tile.merchandise;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

/**
 * Top level Merchandise Feature Manager
 */
public class MerchandiseFeatureManager extends FeatureManager {

    MerchandiseFeatureManager(FeatureFlagManager featureFlagManager,
                              DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        // The string "merchandise" is the feature's name for the base class.
        super("merchandise", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        // The default bundle has one key, enable, and it is set to false.
        bundle.putBoolean("enable", false);
        return bundle;
    }
}
