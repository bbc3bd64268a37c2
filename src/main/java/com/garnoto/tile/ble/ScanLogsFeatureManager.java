/*
 * Declares the scan_logs feature that ScanLogger consults before forwarding events to analytics.
 * Each check requires both isEnabled() and its own key.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class ScanLogsFeatureManager extends FeatureManager {

    ScanLogsFeatureManager(FeatureFlagManager featureFlagManager,
                           DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {

        super("scan_logs", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle result = new FeatureBundle();
        result.putBoolean("enable", true);
        result.putBoolean("log_scans", true);
        // With these defaults, scan events reach analytics and queue events do not.
        result.putBoolean("log_queue", false);
        return result;
    }

    /**
     * Package-private so that ScanLogger in this package can call it. Both checks return false
     * whenever isEnabled() does, whatever the individual key says.
     */
    boolean isLogScansEnabled() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "log_scans");
    }

    boolean isLogQueueEnabled() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, "log_queue");
    }

}
