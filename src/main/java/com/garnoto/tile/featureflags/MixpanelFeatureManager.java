/*
 * Feature manager registered under the name mixpanel. Its default bundle turns on both the feature
 * and the log_mic_failures flag.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class MixpanelFeatureManager extends FeatureManager {

    MixpanelFeatureManager(FeatureFlagManager featureFlagManager,
                           DefaultFeatureFlagDataStore localFeatureFlags) {
        super("mixpanel", featureFlagManager, localFeatureFlags);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable",true);
        bundle.putBoolean("log_mic_failures", true);
        return bundle;
    }

    /**
     * True only when the feature as a whole is enabled and the log_mic_failures flag read for this
     * feature is also true.
     */
    public boolean isLogMicFailuresEnabled(){
        return isEnabled() && featureFlagManager.getBoolean(featureName, "log_mic_failures");
    }
}
