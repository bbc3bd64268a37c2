/*
 * Declares the improved_ble_refactor feature on UpdateSupportedFeatureManager, which also takes a
 * FeatureFlagUpdater. Its defaults keep the feature off while still setting an upload interval.
 * They also allow simultaneous connecting and scanning.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.UpdateSupportedFeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

public class ImprovedBleRefactorFeatureManager extends UpdateSupportedFeatureManager {

    ImprovedBleRefactorFeatureManager(FeatureFlagManager featureFlagManager,
                                      DefaultFeatureFlagDataStore defaultFeatureFlagDataStore,
                                      FeatureFlagUpdater featureFlagUpdater) {

        super("improved_ble_refactor", featureFlagManager, defaultFeatureFlagDataStore, featureFlagUpdater);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle result = new FeatureBundle();
        result.putBoolean("enable", false);
        // 24L × 3600 × 1000 = 86,400,000. The L suffix makes the product a long, matching putLong
        // and getLong.
        result.putLong("upload_interval", 24L * 3600 * 1000);
        result.putBoolean("should_allow_simultaneous_connecting_and_scanning", true);
        return result;
    }

    public long getUploadInterval() {
        return featureFlagManager.getLong(featureName, "upload_interval");
    }

    public boolean getShouldAllowSimultaneousConnectingAndScanning() {
        // isEnabled() is checked first and short-circuits. With the default enable of false this
        // returns false, even though the key itself defaults to true.
        return isEnabled() && featureFlagManager.getBoolean(featureName, "should_allow_simultaneous_connecting_and_scanning");
    }

}
