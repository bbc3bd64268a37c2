/*
 * Gives the "dcs" feature-flag group its default values and typed readers. The group starts
 * disabled, with jobs requiring an unmetered network, a 4-hour period and an 8-hour tolerance,
 * both in seconds.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.FeatureManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureBundle;

import java.util.concurrent.TimeUnit;

public class DcsFeatureManager extends FeatureManager {

    /**
     * Default job period: 4 hours is 14400 seconds.
     */
    private static final int jobPeriodSeconds = (int) TimeUnit.HOURS.toSeconds(4);
    /**
     * Default job tolerance: 8 hours is 28800 seconds.
     */
    private static final int jobToleranceSeconds = (int) TimeUnit.HOURS.toSeconds(8);

    public DcsFeatureManager(FeatureFlagManager featureFlagManager, DefaultFeatureFlagDataStore dataStore) {
        super("dcs", featureFlagManager, dataStore);
    }

    @Override
    protected FeatureBundle createDefaultBundle() {
        FeatureBundle bundle = new FeatureBundle();

        bundle.putBoolean("enable", false);
        bundle.putBoolean("disable_low_latency_event", false);
        bundle.putBoolean("job_require_unmetered", true);
        bundle.putInt("job_period", jobPeriodSeconds);
        bundle.putInt("job_tolerance", jobToleranceSeconds);

        return bundle;
    }

    public boolean isLowLatencyEventDisabled() {
        // True only when the group is enabled and the flag is set; the other accessors read their
        // key without checking isEnabled.
        return isEnabled() && featureFlagManager.getBoolean("dcs", "disable_low_latency_event");
    }

    public boolean isJobRequireUnmetered() {
        return featureFlagManager.getBoolean("dcs", "job_require_unmetered");
    }

    public int getJobPeriod() {
        return featureFlagManager.getInt("dcs", "job_period");
    }

    public int getJobTolerance() {
        return featureFlagManager.getInt("dcs", "job_tolerance");
    }

}
