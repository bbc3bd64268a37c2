/*
 * Declares the care_link_android flag group. It is enabled by default and has a default care chat
 * URL stored under care_url.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class CareLinkFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("care_link_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putString(KEY_CARE_URL, "https://tile.ada.support/chat/")
    }

    companion object {
        /**
         * Kept public so callers can read the care URL with the same key that defineDefaults
         * writes.
         */
        const val KEY_CARE_URL = "care_url"
    }
}
