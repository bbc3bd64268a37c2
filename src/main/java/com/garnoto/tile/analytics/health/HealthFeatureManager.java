/*
 * Supplies the settings of the android_health_event feature flag: a default bundle that switches
 * the feature on and sets its timing values, plus getters that read each timing value back through
 * featureFlagManager. HealthJob's scheduler uses the intervals to place jobs, and HealthLogger
 * uses the minimum interval to decide whether a span is long enough to report.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

public class HealthFeatureManager extends FeatureManager {

    public HealthFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        // The feature name passed here must match the one used in every getter below, or the
        // getters read a different flag.
        super("android_health_event", featureFlagManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();
        bundle.putBoolean("enable", true);
        bundle.putInt("interval_seconds", 604800); // 7 days
        bundle.putInt("on_upgrade_interval_1_seconds", 86400); // 1 day
        bundle.putInt("on_upgrade_interval_2_seconds", 172800); // 2 days
        // HealthLogger multiplies this value by 1000 and compares it with the milliseconds between
        // the saved start and now.
        bundle.putInt("minimum_interval_seconds", 82800); // 23 hours
        return bundle;
    }

    public int getIntervalSeconds() {
        return featureFlagManager.getInt("android_health_event", "interval_seconds");
    }

    public int getOnUpgradeIntervalOneSeconds() {
        return featureFlagManager.getInt("android_health_event", "on_upgrade_interval_1_seconds");
    }

    public int getOnUpgradeIntervalTwoSeconds() {
        return featureFlagManager.getInt("android_health_event", "on_upgrade_interval_2_seconds");
    }

    public int getMinimumIntervalSeconds() {
        return featureFlagManager.getInt("android_health_event", "minimum_interval_seconds");
    }
}
