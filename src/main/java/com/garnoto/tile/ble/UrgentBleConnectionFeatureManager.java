/*
 * Holds the settings of the urgent_ble_connection feature: an urgent retry count and a flag for
 * running the connection queue in set mode. The default bundle disables the feature, sets the
 * retry count to 3 and sets the queue flag to false.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

/**
 * Feature flags for urgent BLE connections: the retry count and whether
 * set mode runs the connection queue.
 */
public class UrgentBleConnectionFeatureManager extends FeatureManager {

    private static final String NAME = "urgent_ble_connection";
    private static final String PARAM_URGENT_RETRY_COUNT = "param_urgent_retry_count";
    private static final String SET_MODE_RUN_CONNECTION_QUEUE = "param_set_mode_run_connection_queue";


    public UrgentBleConnectionFeatureManager(FeatureFlagManager ffCloudManager, DefaultFeatureFlagDataStore dataStore) {
        super(NAME, ffCloudManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", false);
        bundle.putInt(PARAM_URGENT_RETRY_COUNT, 3);
        bundle.putBoolean(SET_MODE_RUN_CONNECTION_QUEUE, false);
        return bundle;
    }

    /**
     * Unlike the init-scanning checks, this getter and shouldRunConnectionQueueInSetMode do not
     * consult isEnabled(), so they return the stored values even while enable is false.
     */
    public int getUrgentRetryCount() {
        return featureFlagManager.getInt(featureName, PARAM_URGENT_RETRY_COUNT);
    }

    public boolean shouldRunConnectionQueueInSetMode() {
        return featureFlagManager.getBoolean(featureName, SET_MODE_RUN_CONNECTION_QUEUE);
    }
}
