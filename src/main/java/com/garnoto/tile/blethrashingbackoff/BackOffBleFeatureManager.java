package com.garnoto.tile.blethrashingbackoff;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class BackOffBleFeatureManager extends FeatureManager {

    BackOffBleFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        super("thrashing_detection_android", featureFlagManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        // Detection and analytics run whatever this flag says. Only the actual blocking of
        // connections checks "enable".
        bundle.putBoolean("enable", false);

        // Maximum gap between connection ends for them to belong to the same window
        bundle.putInt("thrashing_time_window_interval", 600); // in seconds
        // The amount of time to stop connecting for after we've detected thrashing
        bundle.putInt("thrashing_pause_interval", 600); // in seconds
        // Number of short connections within a window that counts as thrashing
        bundle.putInt("thrash_count_threshold", 4);
        // Connections shorter than this count as short connections
        bundle.putInt("minimum_good_duration", 120); // in seconds

        return bundle;
    }

    long getThrashingTimeWindowMillis() {
        // Multiplying by 1000L widens to long before the product is formed, so large second values
        // cannot overflow int. For example, 600 s becomes 600000 ms.
        return featureFlagManager.getInt(featureName, "thrashing_time_window_interval") * 1000L;
    }

    int getThrashCountThreshold() {
        return featureFlagManager.getInt(featureName, "thrash_count_threshold");
    }

    long getMinimumGoodDurationMillis() {
        return featureFlagManager.getInt(featureName, "minimum_good_duration") * 1000L;
    }

    long getThrashingPauseMillis() {
        return featureFlagManager.getInt(featureName, "thrashing_pause_interval") * 1000L;
    }
}
