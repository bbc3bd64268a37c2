/*
 * Defines the feature flag for the left-home-without-X feature under the key passed to the parent
 * constructor and seeds its fallback values. The parent class receives the flag manager, default
 * store and updater. defineDefaults fills a bundle with string-encoded defaults for nine keys.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.UpdateSupportedFeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

public class LeftHomeWithoutXFeatureManager extends UpdateSupportedFeatureManager {
    public final SubscriptionFeatureManager subscriptionFeatureManager;

    public LeftHomeWithoutXFeatureManager(FeatureFlagManager featureFlagManager,
                                          DefaultFeatureFlagDataStore featureFlagDefaultBundle,
                                          FeatureFlagUpdater featureFlagUpdater,
                                          SubscriptionFeatureManager subscriptionFeatureManager) {
        super("left_home_without_x_android", featureFlagManager, featureFlagDefaultBundle,
                featureFlagUpdater);
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    /**
     * Every value goes into the bundle as a String, so code that reads a key has to parse it back
     * with the type used here.
     */
    @Override
    protected void defineDefaults(FeatureBundle featureBundle) {
        featureBundle.values.put("show_trusted_places", Boolean.toString(false));
        featureBundle.values.put("alarm_delay", Long.toString(60));
        featureBundle.values.put("time_to_scan", Long.toString(25));
        featureBundle.values.put("time_between_scan", Long.toString(0));
        featureBundle.values.put("loitering_delay", Integer.toString(120));
        featureBundle.values.put("maximum_exit_accuracy", Double.toString(1000.0));
        featureBundle.values.put("use_dwell", Boolean.toString(false));
        featureBundle.values.put("require_premium", Boolean.toString(true));
        // Float.toString(100) widens the int literal and yields "100.0", so this key reads back as
        // a decimal even though the literal is whole.
        featureBundle.values.put("trusted_place_radius", Float.toString(100));
    }

    /**
     * Always returns true, with no check of the subscription manager or of any flag state.
     */
    public boolean isUpdateSupported() {
        return true;
    }
}
