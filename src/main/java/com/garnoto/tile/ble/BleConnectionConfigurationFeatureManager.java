/*
 * Supplies the BLE connection and scanning settings stored under the feature name
 * android_ble_connection_configuration. createDefaultBundle builds the default values. Each getter
 * reads one key of that feature through the shared featureFlagManager. Every key a getter reads is
 * present in the default bundle, stored with the same value type the getter asks for.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BleConnectionConfigurationFeatureManager extends FeatureManager {

    public BleConnectionConfigurationFeatureManager(FeatureFlagManager featureFlagManager,
                                                    DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {

        // The feature name passed here is the first argument in every lookup the getters below
        // make through featureName.
        super("android_ble_connection_configuration", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        // Each put uses the same typed method as its getter (putLong with getLong, putInt with
        // getInt, putBoolean with getBoolean). Changing a key's type means changing both places
        // together.
        FeatureBundle result = new FeatureBundle();
        // The enable key has no getter in this class.
        result.putBoolean("enable", true);
        result.putBoolean("should_add_user_tiles", true);
        result.putLong("time_to_wait_before_lowering_activation_rssi_threshold", 6000);
        // Only number_of_simultaneous_connections, min_rssi and max_queue_capacity are stored as
        // int. The time values around them are stored as long.
        result.putInt("number_of_simultaneous_connections", 1);
        result.putLong("max_time_to_wait_for_connection", 20000);
        result.putInt("min_rssi", -95);
        result.putInt("max_queue_capacity", 10);
        // Foreground defaults scan for 20000 and wait 3000 between scans. Background defaults scan
        // for 10000 and wait 30000, so background scans are both shorter and spaced ten times
        // further apart.
        result.putLong("scan_duration_in_foreground", 20000);
        result.putLong("time_between_scans_foreground", 3000);
        result.putLong("scan_duration_in_background", 10000);
        result.putLong("time_between_scans_background", 30000);
        result.putBoolean("should_prefer_batch_scan", false);
        result.putBoolean("activate_scan_match_mode_sticky", false);
        return result;
    }

    /**
     * Each getter does a fresh lookup by featureName and key on every call. Nothing is cached in
     * this class.
     */
    public boolean getShouldAddUserTiles() {
        return featureFlagManager.getBoolean(featureName, "should_add_user_tiles");
    }

    public long getTimeToWaitBeforeLoweringActivationRssiThreshold() {
        return featureFlagManager.getLong(featureName, "time_to_wait_before_lowering_activation_rssi_threshold");
    }

    public int getNumberOfSimultaneousConnections() {
        return featureFlagManager.getInt(featureName, "number_of_simultaneous_connections");
    }

    public long getMaxTimeToWaitForConnection() {
        return featureFlagManager.getLong(featureName, "max_time_to_wait_for_connection");
    }

    public int getMaxQueueCapacity() {
        return featureFlagManager.getInt(featureName, "max_queue_capacity");
    }

    public long getScanDurationInForeground() {
        return featureFlagManager.getLong(featureName, "scan_duration_in_foreground");
    }

    public long getTimeBetweenScansForeground() {
        return featureFlagManager.getLong(featureName, "time_between_scans_foreground");
    }

    public long getScanDurationInBackground() {
        return featureFlagManager.getLong(featureName, "scan_duration_in_background");
    }

    public long getTimeBetweenScansBackground() {
        return featureFlagManager.getLong(featureName, "time_between_scans_background");
    }

    public int getMinRssi() {
        return featureFlagManager.getInt(featureName, "min_rssi");
    }

    public boolean getShouldPreferBatchScan() {
        return featureFlagManager.getBoolean(featureName, "should_prefer_batch_scan");
    }

    public boolean getActivateScanMatchModeSticky() {
        return featureFlagManager.getBoolean(featureName, "activate_scan_match_mode_sticky");
    }

}
