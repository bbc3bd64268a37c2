/*
 * Defines the scan_logs feature flag group and reports whether scans should be logged. That is
 * true only when the group is enabled and its log_scans value is true.
 */
package com.garnoto.tile.ble.scan;

import com.pelsaza.android.ble.scan.ScanFeatures;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.FeatureManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureBundle;

public class ScanLogsFeatureManager extends FeatureManager implements ScanFeatures {
    public ScanLogsFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("scan_logs", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    public void defineDefaults(FeatureBundle featureBundle) {
        // Both defaults are stored as the text produced by Boolean.toString(false), because the
        // bundle's value map holds strings.
        featureBundle.values.put("enable", Boolean.toString(false));
        featureBundle.values.put("log_scans", Boolean.toString(false));
    }

    @Override
    public boolean isScanSupported() {
        // The && short-circuits, so when isEnabled() returns false, getBoolean("log_scans") is
        // never evaluated.
        return isEnabled() && getBoolean("log_scans");
    }
}
