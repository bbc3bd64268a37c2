/*
 * Decides whether a free replacement battery is offered by combining a removal feature flag, the
 * user's premium status, a debug override and the premium subscription's own eligibility flag.
 */
package com.garnoto.tile.replacements

import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.premium.FreeBatteryRemovalFeatureManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.tile_settings.delegates.FreeBatteryManagerDelegate

class FreeBatteryManager(
    appPoliciesManager: AppPoliciesManager,
    val freeBatteryRemovalFeatureManager: FreeBatteryRemovalFeatureManager,
    val subscriptionManager: SubscriptionDelegate,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager
) : FreeBatteryManagerDelegate {

    val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager

    /**
     * While the removal flag is off, every user keeps the free battery, and non-premium users lose
     * it once the flag is on.
     */
    override fun isFreeBatteryAvailable(): Boolean {
        if (!freeBatteryRemovalFeatureManager.isEnabled()) {
            return true
        }

        // For premium users, takeIf turns a disabled debug switch into null, so the result falls
        // through to the subscription's flag and then to true when neither gives a value.
        return if (!subscriptionManager.isPremium()) {
            false
        } else {
            // a debug option, when set, overrides the subscription's eligibility
            debugOptionsFeatureManager.isDebugOptionsEnabled()
                .takeIf { it }
                ?.let { debugOptionsFeatureManager.getBoolean("premium_free_battery_eligible") }
                ?: appPoliciesDelegate.getUserPremiumSubscription()?.isPremiumFreeBatteryEligible
                ?: true
        }
    }
}
