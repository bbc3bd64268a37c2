/*
 * Exposes two scan logging switches under the "scan_logs" feature; each switch counts only when
 * the feature itself is enabled too.
 */
package com.pelsaza.android.ble.scan;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class ScanLogsFeatureManager extends FeatureManager {
    public ScanLogsFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore featureFlagDataStore) {
        super("scan_logs", featureFlagManager, featureFlagDataStore);
    }

    public boolean isLogQueueEnabled() {
        // Short-circuits: when isEnabled() is false the "log_queue" key is not read and the result
        // is false.
        return isEnabled() && getBoolean("log_queue");
    }

    public boolean isLogScansEnabled() {
        return isEnabled() && getBoolean("log_scans");
    }

    @Override
    public void defineDefaults(FeatureBundle defaults) {
        // Every key here defaults to false.
        defaults.putBoolean("enable", false);
        defaults.putBoolean("log_scans", false);
        defaults.putBoolean("log_queue", false);
    }
}
