/*
 * Ties the "android_free_battery" flag to the given flag manager and default store, and gives
 * three boolean keys a default of false.
 */
package com.garnoto.tile.premium

import com.pelsaza.featureflags.datastore.FeatureBundle

/**
 * Feature manager for free-battery Android (android_free_battery feature flag).
 */
class FreeBatteryFeatureManager(
    featureFlagManager: com.pelsaza.featureflags.FeatureFlagManager,
    defaultFeatureStore: com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
) : com.pelsaza.featureflags.FeatureManager(
    "android_free_battery",
    featureFlagManager,
    defaultFeatureStore
) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putBoolean("should_hide_premium_modal", false)
        bundle.putBoolean("should_hide_shipping_address_form", false)
    }

    /**
     * Only widens the inherited check to public and returns the parent's result unchanged.
     */
    public override fun isEnabled(): Boolean {
        return super.isEnabled()
    }
}
