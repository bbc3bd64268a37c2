/*
 * Sets the defaults for the cannot_connect_tile_tip flag group. These are a window length in days
 * and three help article paths: one for within the window, one for after it, and one for partnered
 * devices.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class CannotConnectTipFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("cannot_connect_tile_tip", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        // The window defaults to 7 days, and the two article path keys below are named for before
        // and after it.
        bundle.putInt(7, "window_days")

        bundle.putString("article_path_in_days", Path.REPAIR_TILE)
        bundle.putString("article_path_after", Path.REPLACE_TILE_BATTERY)
        bundle.putString("partner_article_path_after", Path.REPAIR_PARTNER_DEVICE)
    }

    /**
     * Holds article path fragments. Only their string values reach the bundle, so code outside
     * reads them by key, not through this object.
     */
    private object Path {

        const val REPAIR_TILE = "204098926-My-Tile-Isn-t-Connecting"

        const val REPLACE_TILE_BATTERY = "360009446833-Replace-a-Tile-Battery"

        const val REPAIR_PARTNER_DEVICE = "360057505533-Troubleshooting-Tile-Partnered-Headphones-Earbuds-Headsets"
    }
}
