/*
 * Reads the android_nux_nav feature group and combines its boolean keys into checks for NUX
 * navigation features. All three keys default to false.
 */
package com.garnoto.tile.nux

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.tile_settings.delegates.NuxNavFeatureManagerSettingsDelegate

class NuxNavFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("android_nux_nav", featureFlagManager, defaultFeatureStore), NuxNavFeatureManagerSettingsDelegate {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("enable_email_confirmation", false)
        bundle.putBoolean("enable_nux_sign_up", false)
    }

    /**
     * Needs both sub-keys as well as isEnabled, so it is true only when isNuxNavTutorialEnabled is
     * also true.
     */
    fun isFullNuxEnabled(): Boolean {
        return isEnabled() && getBoolean("enable_email_confirmation") && getBoolean("enable_nux_sign_up")
    }

    override fun isEnabled(): Boolean {
        // Calls FeatureManager's isEnabled, which also serves the settings delegate's isEnabled.
        return super<FeatureManager>.isEnabled()
    }

    override fun isNuxNavTutorialEnabled(): Boolean {
        return isEnabled() && getBoolean("enable_email_confirmation")
    }
}
