/*
 * Immutable implementation of Subscription; its generated equals and hashCode compare all six
 * properties.
 */
package com.garnoto.tile.subscription

data class SubscriptionImpl2(
    override val isPremium: Boolean,
    override val isPremiumProtectUser: Boolean,
    override val isTrialEligible: Boolean,
    override val tier: SubscriptionTier,
    override val period: SubscriptionPeriod,
    override val paymentProvider: SubscriptionPaymentProvider
) : Subscription
