package tiers

import com.garnoto.tile.subscription.SubscriptionDelegate

/**
 * Names the current subscription tier for analytics.
 */
object SubscriptionTiers {
    @JvmStatic
    fun nameOf(subscriptionDelegate: SubscriptionDelegate): String =
        subscriptionDelegate.getSubscription().tier.dcsName
}
