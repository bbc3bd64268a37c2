package com.garnoto.tile.connect

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

/**
 * Flags of the "connection_logic_android" feature as TileConnectionManager and the home screen read
 * them: whether connections are driven by priorities at all ("enable"), whether only focus Tiles are
 * connected while one is listed, and the connect timeouts (seconds) in the foreground and in the
 * background.
 */
class ConnectionLogicFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    "connection_logic_android",
    featureFlagManager,
    defaultFeatureStore
) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("show_home_connectionless_find", false)
        bundle.putBoolean("pre_connect_in_foreground", true)
        bundle.putBoolean("focus_connect_only_while_focused", false)
        bundle.putLong("fg_connection_timeout_seconds", 30L)
        bundle.putLong("bg_connection_timeout_seconds", 30L)
    }

    /**
     * True when the feature is on and the given switch of it is on.
     */
    fun isFeatureEnabled(param: String): Boolean = isEnabled() && getBoolean(param)
}
