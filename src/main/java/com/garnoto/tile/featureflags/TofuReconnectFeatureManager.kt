/*
 * Feature manager for tofu_reconnect that registers its defaults, with the feature enabled unless
 * a stored value says otherwise.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class TofuReconnectFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("tofu_reconnect", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        // Registers 5 as the default int under the cooldown seconds key.
        bundle.putInt(5, "tofu_reconnect_cooldown_seconds")
    }
}
