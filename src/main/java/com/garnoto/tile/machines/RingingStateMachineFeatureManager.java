/*
 * Feature manager registered under "ringing_state_machine"; RingingStateMachine calls isEnabled on
 * it in logIllegalState to choose between throwing and only reporting an illegal transition.
 */
package com.garnoto.tile.machines;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class RingingStateMachineFeatureManager extends FeatureManager {
    public RingingStateMachineFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("ringing_state_machine", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle featureBundle = new FeatureBundle();
        // The default bundle holds a single boolean, "enable", set to false.
        featureBundle.putBoolean("enable", false);
        return featureBundle;
    }
}
