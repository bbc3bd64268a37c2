/*
 * Declares the japan_ux_android flag group, off by default, with default help, premium help and
 * intro video URLs. It combines its own check with the injected SoftBank flag group to decide
 * Japan UX and premium access.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.tile_settings.delegates.JapanUxFeatureManagerSettingsDelegate

class JapanUxFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    val softBankFeatureManager: SoftBankFeatureManager
) : FeatureManager("japan_ux_android", featureFlagManager, defaultFeatureStore), JapanUxFeatureManagerSettingsDelegate {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("allow_premium", false)
        bundle.putString("help_center_url", "https://gp.supportweb.jp/tile")
        bundle.putString("premium_help_center_url", "https://garnoto.jp/faq")
        bundle.putString("intro_video_url", "https://d3oqyucz5rc7jk.cloudfront.net/app/Retail_Video_ja.mp4")
    }

    /**
     * True when this group's isChangeEmailEnabled is false, when allow_premium is set, or when
     * SoftBank's isChangeEmailEnabled holds.
     */
    override fun isJapanUxEnabled(): Boolean =
        !isChangeEmailEnabled() || getBoolean("allow_premium") || softBankFeatureManager.isChangeEmailEnabled()

    /**
     * Needs this group's check and also either allow_premium or the SoftBank check. Example: check
     * true, allow_premium false and SoftBank true gives true; check false always gives false.
     */
    fun isPremiumEnabled(): Boolean {
        return isChangeEmailEnabled() && (getBoolean("allow_premium") || softBankFeatureManager.isChangeEmailEnabled())
    }
}
