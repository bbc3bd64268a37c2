/*
 * Declares the gatt_refresh flag group. It is off by default, with defaults of 1 retry, a 1000 ms
 * delay and no refresh after tofu.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class GattRefreshFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("gatt_refresh", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putInt(1, "retries")
        bundle.putLong(1000L, "delay_millis")
        bundle.putBoolean("refresh_after_tofu", false)
    }
}
