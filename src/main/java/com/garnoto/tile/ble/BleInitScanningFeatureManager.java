/*
 * Reads the flags of the ble_init_scanning feature through the inherited feature-flag manager and
 * data store, and answers two questions: whether init scanning should fire an analytics event, and
 * whether it should send a start-service command. createDefaultBundle sets the enable key and both
 * operation flags to true, and each query ANDs the inherited isEnabled() with its own flag.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

/**
 * Feature Manager for BLE init scanning.
 *
 * Determines if init scanning should run and which operations to run
 * as part of it.
 */
public class BleInitScanningFeatureManager extends FeatureManager {

    private static final String NAME = "ble_init_scanning";
    private static final String SHOULD_FIRE_ANALYTICS_EVENT = "analytics_event_should_fire";
    private static final String SHOULD_SEND_START_SERVICE_CMD = "should_send_start_service_cmd";


    /**
     * Package-private, so code outside com.garnoto.tile.ble obtains instances through
     * BleInitScanningFeatureManager_Factory or other code in this package.
     */
    BleInitScanningFeatureManager(FeatureFlagManager ffCloudManager, DefaultFeatureFlagDataStore dataStore) {
        super(NAME, ffCloudManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", true);
        bundle.putBoolean(SHOULD_FIRE_ANALYTICS_EVENT, true);
        bundle.putBoolean(SHOULD_SEND_START_SERVICE_CMD, true);
        return bundle;
    }

    public boolean shouldFireAnalyticsEvent() {
        // The && short-circuits: while the feature is disabled the flag is never read and the
        // result is false.
        return isEnabled() && featureFlagManager.getBoolean(featureName, SHOULD_FIRE_ANALYTICS_EVENT);
    }

    public boolean shouldSendStartServiceCmd() {
        return isEnabled() && featureFlagManager.getBoolean(featureName, SHOULD_SEND_START_SERVICE_CMD);
    }
}
