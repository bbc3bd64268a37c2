/*
 * Feature flag for the gift banner. It is enabled by default and also carries a maximum show
 * duration in milliseconds.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class GiftBannerFeatureManager(featureFlagManager: FeatureFlagManager, defaultFeatureStore: DefaultFeatureFlagDataStore) : FeatureManager(FEATURE_NAME, featureFlagManager, defaultFeatureStore) {

    companion object {
        private const val FEATURE_NAME = "gift_banner_android"
        private const val SHOW_MAX_DURATION = "gift_banner_show_max_duration"
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        // 30*24*60*60 = 2,592,000 stays an Int. Multiplying by 1000L then gives a Long of
        // 2,592,000,000, which is above Int.MAX_VALUE (2,147,483,647).
        bundle.putLong(30 * 24 * 60 * 60 * 1000L, SHOW_MAX_DURATION) // 30 days in millis
    }

    fun getShowMaxDuration(): Long = getLong(SHOW_MAX_DURATION)

}
