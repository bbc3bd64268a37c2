/*
 * Registers the dwell feature under the "dwell_android" name with the base feature manager and
 * supplies defaults for its loitering delay and radius settings.
 */
package com.garnoto.tile.location.dwell

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

/**
 * Feature flag manager for managing dwell feature flags.
 */
class DwellFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("dwell_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        with(bundle) {
            putLong("loitering_delay", 300000L)
            putFloat("dwell_min_radius", 100.0f)
            putFloat("dwell_max_radius", 150.0f)
            // The separation alert radius defaults to the same value as the minimum dwell radius.
            putFloat("separation_alert_radius", 100.0f)
        }
    }
}
