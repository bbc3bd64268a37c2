/*
 * Feature flag named "objectbox_notifications", disabled by default, whose enabled state is read
 * once per instance and then cached.
 */
package com.garnoto.tile.notificationcenter

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class ObjectBoxNotificationsFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("objectbox_notifications", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) = bundle.putBoolean("enable", false)

    /**
     * Lazy reads the parent's value on the first isFeatureEnabled call and returns that same
     * answer afterwards, so later flag changes are not seen by this instance.
     */
    private val featureEnabledLazy = lazy { super.isFeatureEnabled() }

    override fun isFeatureEnabled() = featureEnabledLazy.value
}
