/*
 * Holds the remotely configurable settings for the left-home feature under the flag name
 * "left_home_without_x_android", with defaults from createDefaultBundle. The trusted-places,
 * early-access, dwell and premium toggles also require isEnabled, so they read false whenever the
 * feature is off. The numeric getters and isLowLatencyEnabled read their values without that
 * check. Every value is read from the inherited featureFlagManager using the inherited
 * featureName.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.UpdateSupportedFeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

public class LeftHomeWithoutXFeatureManager extends UpdateSupportedFeatureManager {
    private final SubscriptionFeatureManager subscriptionFeatureManager;

    LeftHomeWithoutXFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore, FeatureFlagUpdater featureFlagUpdater, SubscriptionFeatureManager subscriptionFeatureManager) {
        super("left_home_without_x_android", featureFlagManager, dataStore, featureFlagUpdater);
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        final FeatureBundle defaultBundle = new FeatureBundle();
        defaultBundle.putBoolean("enable", true);
        defaultBundle.putBoolean("show_trusted_places", false);
        defaultBundle.putLong("alarm_delay", 60L);
        defaultBundle.putInt("loitering_delay", 120);
        defaultBundle.putDouble("maximum_exit_accuracy", 1000.0);
        defaultBundle.putBoolean("use_dwell", false);
        defaultBundle.putBoolean("use_low_latency", false);
        defaultBundle.putBoolean("require_premium", true);
        defaultBundle.putBoolean("show_early_access", false);
        return defaultBundle;
    }

    public boolean shouldShowTrustedPlaces() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "show_trusted_places");
    }

    public long getAlarmDelay() {
        return featureFlagManager.getLong(featureName, "alarm_delay");
    }

    /**
     * Premium is required only when this feature, the subscription feature and the require_premium
     * flag are all on. With the defaults and the subscription feature enabled, this returns true.
     */
    public boolean requiresPremium() {
        return isEnabled() && subscriptionFeatureManager.isEnabled() && featureFlagManager.getBoolean(featureName, "require_premium");
    }

    public boolean shouldShowEarlyAccess() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "show_early_access");
    }

    public int getLoiteringDelay() {
        return featureFlagManager.getInt(featureName, "loitering_delay");
    }

    public boolean isDwellEnabled() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "use_dwell");
    }

    public double getMaximumExitAccuracy() {
        return featureFlagManager.getDouble(featureName, "maximum_exit_accuracy");
    }

    /**
     * Unlike the other boolean toggles, this one does not check isEnabled, so it can return true
     * while the feature is off.
     */
    public boolean isLowLatencyEnabled() {
        return featureFlagManager.getBoolean(featureName, "use_low_latency");
    }
}
