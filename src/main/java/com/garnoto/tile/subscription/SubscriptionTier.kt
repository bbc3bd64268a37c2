/*
 * Subscription levels: base, premium and the premium protect tier.
 */
package com.garnoto.tile.subscription

enum class SubscriptionTier {
    BASE,
    PREMIUM,
    PREMIUM_PROTECT_1000
}
