/*
 * Declares the hanging_connections feature. Its default bundle holds a single key, enable, and
 * adds no getters.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class HangingConnectionsFeatureManager extends FeatureManager {

    HangingConnectionsFeatureManager(FeatureFlagManager featureFlagManager,
                                     DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {

        super("hanging_connections", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle result = new FeatureBundle();
        // Besides improved_ble_refactor, this is the only feature in this package whose enable
        // default is false.
        result.putBoolean("enable", false);
        return result;
    }

}
