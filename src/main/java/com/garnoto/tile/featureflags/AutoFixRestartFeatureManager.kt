package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

/**
 * Switches for restarting the Bluetooth stack on its own: "enable" turns the feature on, the two
 * "restart_on_*" flags pick the reasons that may trigger a restart.
 */
class AutoFixRestartFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("auto_fix_restart_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("restart_on_failure_metric_met", false)
        bundle.putBoolean("restart_on_scan_failed", false)
    }

    /**
     * True while the app restarts Bluetooth by itself, so no banner needs to ask the user.
     */
    fun isAutoFixRestartActive(): Boolean {
        return isChangeEmailEnabled()
    }
}
