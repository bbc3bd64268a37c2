/*
 * Supplies the default values for the "ecommerce_android" feature group: the feature is enabled,
 * and there are two tip frequencies, one for non-premium and one for premium users, both given as
 * millisecond intervals.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ECommerceFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("ecommerce_android", featureFlagManager, defaultFeatureStore) {
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle["enable"] = true
        // The L suffix keeps both intervals Long, since 604800000 would otherwise be an Int.
        bundle["ecommerce_ods_tip_frequency_non_premium"] = 604800000L // 7 days in milliseconds
        bundle["ecommerce_ods_tip_frequency_premium"] = 2592000000L // 30 days in milliseconds
    }
}
