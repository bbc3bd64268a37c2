/*
 * Reads the Salesforce SDK feature flags under the "salesforce.sdk" namespace and supplies
 * defaults for the enable switch, analytics and the LIR push opt-out.
 */
package com.garnoto.tile.pushnotification

import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

class SalesforceSdkFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("salesforce.sdk", featureFlagManager, defaultFeatureStore) {

    /**
     * Does not check isEnabled, so it returns the flag value even when the whole feature is off.
     */
    fun isLirPushNotificationsDisabled() = getBoolean(Keys.disableLirPushNotifications)

    /**
     * Needs both the feature and the analytics flag on. With the defaults below, both are true.
     */
    fun isAnalyticsEnabled() = isEnabled() && getBoolean(Keys.analyticsEnabled)

    override fun defineDefaults(bundle: FeatureBundle) {
        // By default the feature is on, analytics is on and LIR pushes stay enabled.
        bundle.putBoolean("enable", true)
        bundle.putBoolean(Keys.analyticsEnabled, true)
        bundle.putBoolean(Keys.disableLirPushNotifications, false)
    }

    private object Keys {
        const val disableLirPushNotifications = "disable_lir_push_notifications"
        const val analyticsEnabled = "analytics.enabled"
    }
}
