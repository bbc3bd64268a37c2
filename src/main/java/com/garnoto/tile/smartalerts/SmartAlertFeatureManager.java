/*
 * Supplies the built-in fallback settings for the feature keyed "lost_outside_of_safe_zone" and
 * reads one of them back. The constructor hands that key, the flag manager and the default data
 * store to the superclass, while createDefaultBundle builds the bundle of defaults.
 * getHomeAreaRadius asks the flag manager for the "home_area_radius" float under the inherited
 * featureName, so it returns whatever value the flag manager resolves for that key.
 */
package com.garnoto.tile.smartalerts;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

@Deprecated
public class SmartAlertFeatureManager extends FeatureManager {

    public SmartAlertFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("lost_outside_of_safe_zone", featureFlagManager, defaultFeatureFlagDataStore);
    }

    /**
     * Default for "home_area_radius", stored as a boxed Float and unboxed by putFloat.
     */
    private static final Float defaultHomeAreaRadius = 80000f;

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle defaults = new FeatureBundle();

        // Each put returns the bundle, so the chain fills one object; the delays are written as
        // products that evaluate to 600 and 120.
        defaults.
                putBoolean("enable", false).
                putBoolean("schedule_alerts_on_connecting", false).
                putLong("false_positive_snooze", 0).
                putLong("notification_delay_on_disconnect", 10 * 60).
                putLong("notification_delay_on_region_exit", 2 * 60).
                putFloat("geofence_buffer_distance", 100).
                putFloat("minimum_geofence_radius", 150).
                putFloat("maximum_geofence_radius", 1000).
                putInt("number_times_to_see_advertisment_before_consider_thrashing", 2).
                putLong("time_between_connects_to_consider_new_adverstisement", 60000).
                putInt("number_times_to_reschedule_before_consider_thrashing", 2).
                putInt("number_of_ble_scan_errors_before_canceling", 1).
                putFloat("worst_acceptable_location_accuracy", 65).
                putInt("max_number_of_location_retries", 5).
                putFloat("home_area_radius", defaultHomeAreaRadius);

        return defaults;
    }

    public float getHomeAreaRadius() {
        // Reads through the flag manager rather than the bundle built above, so a value other than
        // 80000 can come back.
        return featureFlagManager.getFloat(featureName, "home_area_radius");
    }
}
