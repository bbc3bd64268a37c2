/*
 * Exposes the scan_settings_android feature through ScanSettingsFeatures: four boolean keys
 * default to false, and each getter combines isEnabled with one key.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.android.ble.scan.ScanSettingsFeatures
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ScanSettingsFeatureManager(
        featureFlagManager: FeatureFlagManager,
        defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
        "scan_settings_android",
        featureFlagManager,
        defaultFeatureStore
), ScanSettingsFeatures {

    /**
     * These key strings must match the ones read in the getters below.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.set("enable", false)
        bundle.set("match_mode_sticky", false)
        bundle.set("match_mode_sticky_smart_alerts", false)
        bundle.set("match_mode_sticky_scan_and_secure", false)
    }

    /**
     * A sticky key counts only while the feature is on: with enable false, this returns false and
     * getBoolean is skipped because && short-circuits.
     */
    override fun isMatchModeSticky() = isEnabled() && getBoolean("match_mode_sticky")
    override fun isMatchModeStickySmartAlerts() = isEnabled() && getBoolean("match_mode_sticky_smart_alerts")
    override fun isMatchModeStickyScanAndSecure() = isEnabled() && getBoolean("match_mode_sticky_scan_and_secure")
}
