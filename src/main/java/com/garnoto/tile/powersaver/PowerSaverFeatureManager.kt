/*
 * Sets defaults for the powersaver flag set, which starts disabled.
 */
package com.garnoto.tile.powersaver

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import kotlin.time.Duration.Companion.hours

class PowerSaverFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("powersaver", featureFlagManager, defaultFeatureStore) {
    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        // 12.hours.inWholeMilliseconds is 12 * 60 * 60 * 1000 = 43,200,000, which matches the
        // millis suffix of the key.
        bundle.putLong(12.hours.inWholeMilliseconds, "min_notification_delay_millis")
        // Int.MAX_VALUE, which is 2147483647, is the largest count an Int can hold, so this
        // default sets no practical cap on how many times the notification is shown.
        bundle.putInt(Int.MAX_VALUE, "max_notification_times_shown")
    }
}
