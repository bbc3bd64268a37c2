/*
 * Declares the defaults of the flags kept under the "dcs" key. Typed getters read them back
 * through the FeatureManager base class.
 */
package com.garnoto.tile.analytics.dcs

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import java.util.concurrent.TimeUnit

/**
 * Feature flags stored under the "dcs" key, the same flags and defaults as
 * com.garnoto.tile.managers.DcsFeatureManager. The job period and tolerance are in seconds.
 */
class DcsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("dcs", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("disable_low_latency_event", false)
        bundle.putBoolean("job_require_unmetered", true)
        // Stored in seconds: 4 hours is 14,400 and the 8-hour tolerance is 28,800.
        // DcsLogManagerImpl multiplies each by 1000 for JobInfo.
        bundle.putInt(TimeUnit.HOURS.toSeconds(4).toInt(), "job_period")
        bundle.putInt(TimeUnit.HOURS.toSeconds(8).toInt(), "job_tolerance")
    }

    /**
     * True only when "enable" and this switch are both on, so with both defaults false it returns
     * false.
     */
    fun isLowLatencyEventDisabled(): Boolean =
        getBoolean("enable") && getBoolean("disable_low_latency_event")

    fun isJobRequireUnmetered(): Boolean = getBoolean("job_require_unmetered")

    fun getJobPeriod(): Int = getInt("job_period")

    fun getJobTolerance(): Int = getInt("job_tolerance")
}
