/*
 * Supplies the flag values for the "connection_logic_android" feature: defaults for three boolean
 * keys are registered through defineDefaults, and the enabled state comes from the base
 * FeatureManager. The two derived flags are true only when the feature is enabled and their own
 * key is true.
 */
package com.garnoto.tile.ble.connect

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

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
        // variable to show home connectionless find
      bundle.putBoolean("show_home_connectionless_find", false)
      bundle.putBoolean("pre_connect_in_foreground", true)
    }

    // enabled state is read once and cached
    @get:JvmName("isFeatureEnabledCached")
    private val isFeatureEnabled by lazy { super.isEnabled() }

    /**
     * Because isEnabled returns the lazy value, later flag-store changes never flip it, and both
     * getters below gate on that first value while still reading their own keys live.
     */
    override fun isEnabled(): Boolean = isFeatureEnabled

    val isPreConnectInForeground
        get() = isEnabled() && getBoolean("pre_connect_in_foreground")

    fun shouldShowHomeConnectionlessFind(): Boolean = isEnabled() && getBoolean("show_home_connectionless_find")
}
