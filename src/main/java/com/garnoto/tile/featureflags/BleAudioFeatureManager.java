/*
 * Declares the ble_audio_improvements feature, off by default, with a report_delay setting that
 * defaults to 5000 and is exposed as a long.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BleAudioFeatureManager extends FeatureManager {
    BleAudioFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore defaultFeatureFlagDataStore) {
        super("ble_audio_improvements", featureFlagManager, defaultFeatureFlagDataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        bundle.putInt("report_delay", 5000);
        return bundle;
    }

    /**
     * Read through getInt, so a stored value such as 2500.7 comes back as 2500 and then widens to
     * long.
     */
    public long getReportDelay() {
        return featureFlagManager.getInt(featureName, "report_delay");
    }
}
