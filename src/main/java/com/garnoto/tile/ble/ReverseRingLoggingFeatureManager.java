/*
 * Declares the reverse_ring_android_logging feature. Its default bundle holds only enable set to
 * true, and it adds no getters.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class ReverseRingLoggingFeatureManager extends FeatureManager {

    ReverseRingLoggingFeatureManager(FeatureFlagManager featureFlagManager,
                                     DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {

        // The feature name differs from the class name. Lookups go by this string, not by the
        // class.
        super("reverse_ring_android_logging", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle result = new FeatureBundle();
        result.putBoolean("enable", true);
        return result;
    }

}
