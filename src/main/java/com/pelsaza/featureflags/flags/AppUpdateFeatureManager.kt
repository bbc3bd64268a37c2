/*
 * Registers defaults for "app_update" and exposes them through AppUpdateFeatures. Update behaviour
 * is off unless remote values say otherwise, and the flexible-update staleness defaults to 30
 * days.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class AppUpdateFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("app_update", featureFlagManager, defaultFeatureStore), AppUpdateFeatures {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("immediate_update_enabled", false)
        // FeatureBundle takes the value first, then the key.
        bundle.putInt(30, "flexible_update_staleness_days")
    }

    /**
     * This returns false whatever the "enable" parameter holds.
     */
    override fun isChangeEmailEnabled(): Boolean {
        return false
    }

    override fun isImmediateUpdateEnabled(): Boolean {
        return getBoolean("immediate_update_enabled")
    }

    override fun getFlexibleUpdateStalenessDays(): Int {
        return getInt("flexible_update_staleness_days")
    }
}
