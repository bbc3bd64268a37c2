/*
 * Manages a set of feature flags under the name in NAME that can only be enabled when the API base
 * URL is the development host. Defaults for five parameters go into a bundle through
 * defineDefaults, and values are read back with getBoolean from the superclass. isEnabled puts the
 * host check ahead of the superclass answer.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class LheAndroidFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    apiEndpoints: ApiEndpoints
) : FeatureManager(NAME, featureFlagManager, defaultFeatureStore) {

    /**
     * Set once at construction, so the base URL is not checked again later; any other host keeps
     * the feature off.
     */
    val development = "https://development.api.example" == apiEndpoints.getBaseUrl()

    override fun isEnabled(): Boolean =
        development && super.isEnabled()

    /**
     * Each access calls getBoolean again instead of keeping the first result.
     */
    private val anomalyDetection get() = getBoolean(PARAM_ANOMALY_DETECTION_ENABLED)

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle[PARAM_ANOMALY_DETECTION_ENABLED] = false
        bundle[PARAM_ANOMALY_ALGORITHM_V2_ENABLED] = false
        bundle[PARAM_JOB_PERIOD_HOURS] = 72
        bundle[PARAM_ENABLED] = false
        bundle[PARAM_LOCATION_V2_ENABLED] = false
    }

    fun isAnomalyDetectionEnabled(): Boolean {
        return anomalyDetection
    }

    companion object {
        const val NAME = "location_history_encryption_android"

        private const val PARAM_ANOMALY_DETECTION_ENABLED = "anomaly_detection"
        private const val PARAM_ANOMALY_ALGORITHM_V2_ENABLED = "anomaly_algorithm_v2"
        private const val PARAM_JOB_PERIOD_HOURS = "job_period_hours"
        private const val PARAM_ENABLED = "enable"
        private const val PARAM_LOCATION_V2_ENABLED = "location_v2"
    }
}
