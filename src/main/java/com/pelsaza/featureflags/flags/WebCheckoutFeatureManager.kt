/*
 * Registers defaults for "web_checkout_android" and serves as the SkipPrefetchExperimentProvider.
 * It turns its two booleans into the label that TileWebUrlProvider adds as utm_term together with
 * app_version.
 */
package com.pelsaza.featureflags.flags

import com.pelsaza.core.web.SkipPrefetchExperimentProvider
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class WebCheckoutFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("web_checkout_android", featureFlagManager, defaultFeatureStore),
    SkipPrefetchExperimentProvider {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("skip_prefetch", false)
    }

    val isSkipPrefetchEnabled: Boolean
        get() = (getBoolean("enable") && getBoolean("skip_prefetch"))

    /**
     * With enable false the result is null, so no label is added. With enable true and
     * skip_prefetch false it is "prefetch_on", and with both true it is "prefetch_off". "enable"
     * is read twice in that last path.
     */
    override fun getPrefetchExperiment(): String? {
        return when {
            (!getBoolean("enable")) -> null
            (!isSkipPrefetchEnabled) -> "prefetch_on"
            else -> "prefetch_off"
        }
    }
}
