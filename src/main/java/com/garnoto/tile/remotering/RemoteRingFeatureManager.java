/*
 * Defines the remote_ring feature flag group. It registers the feature name with the base manager,
 * supplies a default bundle, and reads two of its keys back through the flag manager.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class RemoteRingFeatureManager extends FeatureManager {

    RemoteRingFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("remote_ring", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle featureBundle = new FeatureBundle();
        // The enable key has a default here but no accessor in this class.
        featureBundle.putBoolean("enable", false);
        featureBundle.putBoolean("location_bound_enable", false);
        // These keys must match exactly the strings the getters below pass to featureFlagManager.
        featureBundle.putInt("distance_allowed_to_use_remote_control", 100);
        return featureBundle;
    }

    public boolean isLocationBoundEnabled() {
        return featureFlagManager.getBoolean(featureName, "location_bound_enable");
    }

    public int getDistanceAllowedToUse() {
        return featureFlagManager.getInt(featureName,
                "distance_allowed_to_use_remote_control");
    }
}
