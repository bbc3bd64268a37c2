/*
 * Defines defaults for the "honeypot_android" feature group: disabled, accuracy, advertising
 * duration, id count, interval and server reporting off, and makes isFeatureEnabled return false.
 */
package com.garnoto.tile.honeypot

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class HoneypotFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) :
    FeatureManager("honeypot_android", featureFlagManager, defaultFeatureStore) {

    // The base flag is still evaluated, but the feature always reports disabled.
    private val featureEnabledLazy = lazy {
        super.isFeatureEnabled()
        false
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle["enable"] = false
        bundle["max_accuracy_meters"] = 25f
        bundle["advertise_duration_seconds"] = 10
        bundle["honeypot_id_count"] = 1000
        bundle["honeypot_interval_minutes"] = 90
        bundle["report_honeypots_to_server"] = false
    }

    /**
     * The lazy runs its block once, on the first call, so later calls return the cached false.
     */
    override fun isFeatureEnabled(): Boolean = featureEnabledLazy.value
}
