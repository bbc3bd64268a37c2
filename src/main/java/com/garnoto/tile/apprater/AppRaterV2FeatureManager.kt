/*
 * Defines the "android_app_rater" feature flags: three trigger switches, a minimum duration in
 * days, and the defaults handed to the base FeatureManager. Each trigger switch also depends on
 * isChangeEmailEnabled().
 */
package com.garnoto.tile.apprater

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class AppRaterV2FeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager(
    "android_app_rater",
    featureFlagManager,
    defaultFeatureStore
) {
    /**
     * True only if isChangeEmailEnabled() and the "enable_for_find_then_button" flag are both
     * true; the next two properties follow the same rule with their own flag.
     */
    val isFindThenButtonEnabled: Boolean
        get() = isChangeEmailEnabled() && getBoolean("enable_for_find_then_button")

    val isFindThenDoneEnabled: Boolean
        get() = isChangeEmailEnabled() && getBoolean("enable_for_find_then_done")

    val isReverseRingEnabled: Boolean
        get() = isChangeEmailEnabled() && getBoolean("enable_for_reverse_ring")

    val minimumDurationDays: Long
        get() = getLong("minimum_duration_days")

    /**
     * By default all switches are on and the minimum duration is 90 days.
     */
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", true)
        bundle.putLong(90L, "minimum_duration_days")
        bundle.putBoolean("enable_for_find_then_done", true)
        bundle.putBoolean("enable_for_find_then_button", true)
        bundle.putBoolean("enable_for_reverse_ring", true)
    }
}
