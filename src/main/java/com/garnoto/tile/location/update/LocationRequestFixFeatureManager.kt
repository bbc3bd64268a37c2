/*
 * Sets defaults for the location_request_fix flag set: it is enabled, with a minimum delay of 6 *
 * 60 * 60 = 21600 seconds, which is six hours. This putLong call takes the key first, unlike the
 * value-first calls in other managers.
 */
package com.garnoto.tile.location.update

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class LocationRequestFixFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("location_request_fix", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putLong("minimum_delay_seconds", (6 * 60 * 60).toLong())
    }
}
