/*
 * Feature manager for tile_plus_android that registers its default values and derives a redirect
 * check from them.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class TilePlusFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
) : FeatureManager("tile_plus_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("should_show_redirect", false)
    }

    /**
     * True only when should_show_redirect is set and isChangeEmailEnabled() also holds; since the
     * redirect default is false, it returns false until a stored value turns it on.
     */
    fun isRedirectEnabled(): Boolean {
        return getBoolean("should_show_redirect") && isChangeEmailEnabled()
    }
}
