/*
 * Declares defaults for the notifications_android flag set: the feature starts disabled, and both
 * notification spacing values default to 1440 minutes, which is 24 hours. No typed getters exist
 * here, so readers must use the inherited accessors with these exact key names.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class NotificationsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("notifications_android", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
        bundle.putInt(1440, "min_time_between_location_notifications_minutes")
        bundle.putInt(1440, "min_time_between_nearby_device_notifications_minutes")
    }
}
