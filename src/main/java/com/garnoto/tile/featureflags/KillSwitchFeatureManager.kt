/*
 * Declares the kill_switch_android flag group with two switches, community_updates and tofu, both
 * false by default. Their keys are public so other code reads them by the same names.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class KillSwitchFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("kill_switch_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean(KEY_COMMUNITY_UPDATES, false)
        bundle.putBoolean(KEY_TOFU, false)
    }

    companion object {
        const val KEY_TOFU = "tofu"
        const val KEY_COMMUNITY_UPDATES = "community_updates"
    }
}
