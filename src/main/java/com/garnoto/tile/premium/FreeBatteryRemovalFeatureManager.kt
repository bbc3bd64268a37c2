/*
 * Feature flag for hiding the free battery option, keyed hide_free_battery_android; its enabled
 * state comes straight from the base feature manager.
 */
package com.garnoto.tile.premium

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import javax.inject.Inject

class FreeBatteryRemovalFeatureManager @Inject constructor(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore) :
    FeatureManager("hide_free_battery_android",
        featureFlagManager,
        defaultFeatureStore) {

    override fun defineDefaults(defaultStore: FeatureBundle) {
        // With no remote value, the flag defaults to enabled.
        defaultStore.putBoolean("enable", true)
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }
}
