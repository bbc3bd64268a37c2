/*
 * Feature manager for the smart_alerts_on_by_default flag, whose single default turns the feature
 * on.
 */
package com.garnoto.tile.leftbehind.common.onbydefault

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class SmartAlertsOnByDefaultFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    "smart_alerts_on_by_default",
    featureFlagManager,
    defaultFeatureStore
) {
    override fun defineDefaults(bundle: FeatureBundle) {
        // The enable key defaults to true, and it is the only default this class defines.
        bundle.putBoolean("enable", true)
    }
}
