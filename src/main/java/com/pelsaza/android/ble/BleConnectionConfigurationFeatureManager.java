/*
 * Supplies BLE connection and scan settings from the feature-flag store. These cover the number of
 * simultaneous connections, queue capacity, connection wait time, cold-packet age, minimum RSSI,
 * background scan duration and three switches. Each getter reads one key through the inherited
 * typed getters. defineDefaults registers a value of the matching type for every one of those
 * keys, plus "enable". The class is marked deprecated.
 */
package com.pelsaza.android.ble;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

@Deprecated
public class BleConnectionConfigurationFeatureManager extends FeatureManager {

    public BleConnectionConfigurationFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
        // Every key read below belongs to the feature named here, and each read key has a default
        // of the same type registered in defineDefaults.
        super("android_ble_connection_configuration", featureFlagManager, featureFlagDataStore);
    }

    public int getNumberOfSimultaneousConnections() {
        return getInt("number_of_simultaneous_connections");
    }

    public int getMaxQueueCapacity() {
        return getInt("max_queue_capacity");
    }

    public long getMaxTimeToWaitForConnection() {
        return getLong("max_time_to_wait_for_connection");
    }

    /**
     * Returns the configured number of seconds, converted to milliseconds.
     */
    public long getSecondsBeforeAdPacketIsCold() {
        // The long literal widens the int before multiplying, so a large second count cannot
        // overflow int; the default 30 gives 30 * 1000L = 30000 ms.
        return getInt("seconds_before_ad_packet_is_cold") * 1000L;
    }

    public int getMinRssi() {
        return getInt("min_rssi");
    }

    public long getScanDurationInBackground() {
        return getLong("scan_duration_in_background");
    }

    public boolean isEnableBleCallbackLog() {
        return getBoolean("enable_ble_callback_log");
    }

    public boolean shouldAddUserTiles() {
        return getBoolean("should_add_user_tiles");
    }

    public boolean isEnableLogQueueStates() {
        return getBoolean("enable_log_queue_states");
    }

    @Override
    public void defineDefaults(FeatureBundle defaults) {
        // Each getInt, getLong and getBoolean key above gets a putInt, putLong or putBoolean entry
        // here; "enable" has no getter in this class.
        defaults.putBoolean("enable", true);
        defaults.putBoolean("should_add_user_tiles", true);
        defaults.putInt("number_of_simultaneous_connections", 1);
        defaults.putLong("max_time_to_wait_for_connection", 20_000L);
        defaults.putInt("min_rssi", -95);
        defaults.putInt("max_queue_capacity", 10);
        defaults.putLong("scan_duration_in_background", 30_000L);
        defaults.putInt("seconds_before_ad_packet_is_cold", 30);
        defaults.putBoolean("enable_ble_callback_log", false);
        defaults.putBoolean("enable_log_queue_states", false);
    }
}
