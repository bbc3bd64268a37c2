/*
 * Supplies the tunable values RestartProcessingQueue reads, under the feature name
 * restart_ble_params, with fallback defaults. Times are in milliseconds, because the queue
 * compares them with clock deltas.
 */
package com.garnoto.tile.restartblestack;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class RestartProcessingQueueFeatureManager extends FeatureManager {
    public RestartProcessingQueueFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore tileFeatureFlagDataStore) {
        super("restart_ble_params", featureFlagManager, tileFeatureFlagDataStore);
    }

    @Override
    public final void defineDefaults(FeatureBundle defaults) {
        // A success undoes four drops or one counted failure, pulling the metric back toward the
        // threshold's negative bound.
        defaults.putDouble("failure_metric_success", -1.0d);
        defaults.putDouble("failure_metric_dropped", 0.25d);
        defaults.putDouble("failure_metric_failed", 1.0d);
        // putInt and putLong take the value first and the key second, unlike putDouble and
        // putBoolean.
        defaults.putInt(8, "failure_metric_threshold_to_restart");
        defaults.putLong(300000l, "time_to_wait_before_restarting_again");
        defaults.putLong(10800000l, "max_time_between_first_and_last_failure_metric_restart_to_ask_for_restart");
        defaults.putLong(43200000l, "time_to_wait_before_asking_for_phone_restart_again");
        defaults.putInt(5, "number_of_restart_to_ask_for_phone_restart");
        defaults.putInt(5, "number_of_unsuccessful_toggles_before_notification");
        defaults.putLong(5000l, "delay_before_trying_to_toggle_again");
        defaults.putInt(1, "number_of_scan_fails_before_restart");
        defaults.putLong(2000l, "time_to_wait_before_turning_on_after_we_turned_off");
        defaults.putBoolean("should_reset_everything_on_user_tile_connection", true);
        defaults.putLong(3000l,"delay_before_disable_ble");
        defaults.putBoolean("should_increase_when_ble_not_detected",false);

    }
}
