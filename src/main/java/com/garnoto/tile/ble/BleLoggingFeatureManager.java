/*
 * Declares the ble_logging feature, whose default bundle holds only enable set to true. It adds no
 * getters of its own. The constructor is package-private, so only code in this package, such as
 * its factory, can create instances.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BleLoggingFeatureManager extends FeatureManager {

    BleLoggingFeatureManager(FeatureFlagManager featureFlagManager,
                             DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {

        super("ble_logging", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle result = new FeatureBundle();
        result.putBoolean("enable", true);
        return result;
    }

}
