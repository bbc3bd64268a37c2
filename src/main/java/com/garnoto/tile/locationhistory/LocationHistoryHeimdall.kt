package com.garnoto.tile.locationhistory

import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager

/**
 * Decides whether location history is on for this user, and whether the user is eligible for the
 * full history (premium, or subscriptions not in force).
 */
class LocationHistoryHeimdall(
    val featureManager: LocationHistoryFeatureManager,
    val subscriptionFeatureManager: SubscriptionFeatureManager,
    val japanUxFeatureManager: JapanUxFeatureManager,
    val subscriptionDelegate: SubscriptionDelegate
) {
    fun isLocationHistoryEnabled(): Boolean =
        featureManager.isLocationHistoryEnabled() && japanUxFeatureManager.isJapanUxEnabled()

    fun isEligible(): Boolean =
        isLocationHistoryEnabled() &&
            (!subscriptionFeatureManager.isChangeEmailEnabled() || subscriptionDelegate.isPremium())
}
