/*
 * Declares the find_ux_android flag group. It is enabled by default and has a deep link timeout of
 * 15000 ms.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class FindUxFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    "find_ux_android", featureFlagManager, defaultFeatureStore
) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putLong(DEFAULT_FIND_DEEP_LINK_TIMEOUT_MS, FIND_DEEP_LINK_TIMEOUT_MS)
    }

    companion object {

        /**
         * This constant is the key name, and DEFAULT_FIND_DEEP_LINK_TIMEOUT_MS below is its Long
         * value of 15 seconds. Callers read the setting through this key.
         */
        const val FIND_DEEP_LINK_TIMEOUT_MS = "find_deep_link_timeout_ms"
        const val DEFAULT_FIND_DEEP_LINK_TIMEOUT_MS = 15000L
    }
}
