/*
 * Push notification feature flag stored under the name "push_notification", with defaults that
 * turn on both the feature and main-thread handling.
 */
package com.garnoto.tile.pushnotification;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.UpdateSupportedFeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

public class PushNotificationFeatureManager extends UpdateSupportedFeatureManager {

    PushNotificationFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore, FeatureFlagUpdater featureFlagUpdater) {
        super("push_notification", featureFlagManager, featureFlagDataStore, featureFlagUpdater);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle featureBundle = new FeatureBundle();
        featureBundle.putBoolean("enable", true);
        featureBundle.putBoolean("push_should_run_on_main_thread", true);
        return featureBundle;
    }

    /**
     * Returns true only when the feature is enabled and its "push_should_run_on_main_thread" flag
     * is true. With the feature disabled the flag is never read, because && short-circuits.
     */
    public boolean shouldRunOnMainThread() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "push_should_run_on_main_thread");
    }

}
