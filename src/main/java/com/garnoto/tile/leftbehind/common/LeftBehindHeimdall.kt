/*
 * Holds the feature gates for the left-behind flow. isLeftBehindEnabled needs the change-email and
 * Japan UX flags on and a non-premium user. isJapanLeftBehindActive needs Japan UX on and a
 * premium user, so for a given premium state the two checks are never true together.
 */
package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import javax.inject.Inject

class LeftBehindHeimdall @Inject constructor(
    val japanUxFeatureManager: JapanUxFeatureManager,
    val subscriptionFeatureManager: SubscriptionFeatureManager,
    val subscriptionDelegate: SubscriptionDelegate
) {
    fun isLeftBehindEnabled(): Boolean {
        return subscriptionFeatureManager.isChangeEmailEnabled() &&
                japanUxFeatureManager.isJapanUxEnabled() &&
                !subscriptionDelegate.isPremium()
    }

    fun isJapanLeftBehindActive(): Boolean {
        return japanUxFeatureManager.isJapanUxEnabled() && subscriptionDelegate.isPremium() && japanUxFeatureManager.isJapanUxEnabled()
    }
}
