/*
 * Feature flag for true-wireless optimizations. It is off by default and has a sub-flag
 * controlling activation as a group.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class TrueWirelessOptimizationsFeatureManager(featureFlagManager: FeatureFlagManager, defaultFeatureStore: DefaultFeatureFlagDataStore) : FeatureManager(FEATURE_NAME, featureFlagManager, defaultFeatureStore) {

    companion object {
        private const val FEATURE_NAME = "true_wireless_optimizations"
        private const val ACTIVATION_AS_GROUP_FEATURE = "twh_activation_as_group"
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean(ACTIVATION_AS_GROUP_FEATURE, false)
    }

    /**
     * Both the main flag and the sub-flag must be on. Turning on only twh_activation_as_group
     * still returns false.
     */
    fun isActivationAsGroupEnabled(): Boolean {
        return isEnabled() && getBoolean(ACTIVATION_AS_GROUP_FEATURE)
    }
}
