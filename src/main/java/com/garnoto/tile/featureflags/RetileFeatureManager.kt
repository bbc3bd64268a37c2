/*
 * Exposes the "enable_redirect" flag under the "retile_android" feature namespace. The default
 * bundle sets the flag to false, and isRedirectEnabled reads it back by the same key string, so
 * the two literals must match.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class RetileFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) :
    FeatureManager("retile_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(defaults: FeatureBundle) {
        defaults.putBoolean("enable_redirect", false)
    }

    fun isRedirectEnabled(): Boolean {
        return getBoolean("enable_redirect")
    }
}
