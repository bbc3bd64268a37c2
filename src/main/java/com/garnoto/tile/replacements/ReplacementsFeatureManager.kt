/*
 * Supplies default values for the replacements feature flag and its banner, firmware interval and
 * debug keys, and reacts when that flag is updated. The constructor passes FEATURE_NAME and the
 * flag services to UpdateSupportedFeatureManager. The init block then adds the instance to the
 * inherited listeners, so its onFeatureUpdated can be called. When the updated name matches, the
 * injected ReplacementsManager is asked to refresh its replacements.
 */
package com.garnoto.tile.replacements

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureUpdateListener
import com.pelsaza.featureflags.UpdateSupportedFeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import dagger.Lazy

class ReplacementsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    featureFlagUpdater: FeatureFlagUpdater,
    private val replacementsManager: Lazy<ReplacementsManager>
) : UpdateSupportedFeatureManager(
    FEATURE_NAME,
    featureFlagManager,
    defaultFeatureStore,
    featureFlagUpdater
), FeatureUpdateListener {

    init {
        listeners.add(this)
    }

    companion object {
        const val FEATURE_NAME = "android_replacements"
        private const val ENABLE = "enable"

        const val BANNER_API_CALL_PERIOD_SECONDS= "banner_api_call_period_seconds"
        const val FORCE_SHOW_SHIPPING_BANNER = "force_show_shipping_banner"
        const val DEBUG_BANNER_TYPE = "debug_banner_type"
        const val DEBUG_SKIP_ADDRESS_IN_POST_ACTIVATION_FLOW = "debug_skip_address_in_post_activation_flow"

        private const val SHOULD_OVERRIDE_FW_ADV_INTERVAL = "should_override_fw_adv_interval"
        private const val FW_ADV_INTERVAL_OVERRIDE_VALUE = "fw_adv_interval_override_value"
    }

    /**
     * Seeds the bundle with one default per key: ENABLE starts true, while the firmware interval
     * override switch, forced shipping banner and address-skip debug switch all start false.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean(ENABLE, true)
        bundle.putBoolean(SHOULD_OVERRIDE_FW_ADV_INTERVAL, false)
        bundle.putInt(0, FW_ADV_INTERVAL_OVERRIDE_VALUE)

        // Banner
        bundle.putBoolean(FORCE_SHOW_SHIPPING_BANNER, false)
        bundle.putString(DEBUG_BANNER_TYPE, "")
        // One day
        bundle.putLong(86400L, BANNER_API_CALL_PERIOD_SECONDS)

        bundle.putBoolean(DEBUG_SKIP_ADDRESS_IN_POST_ACTIVATION_FLOW, false)
    }

    override fun onFeatureUpdated(featureName: String) {
        // Updates for any other feature name are ignored, because the listener may be told about
        // features other than this one.
        if (FEATURE_NAME == featureName) {
            // Dagger's Lazy creates the manager on the first get() and returns that same instance
            // afterwards, so nothing is built until a matching update arrives.
            replacementsManager.get().refreshReplacements()
        }
    }
}
