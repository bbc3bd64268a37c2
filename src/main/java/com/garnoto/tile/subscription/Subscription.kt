/*
 * Read-only subscription state: premium flags, trial eligibility, tier, period and payment
 * provider.
 */
package com.garnoto.tile.subscription

interface Subscription {

    val isPremium: Boolean
    val isPremiumProtectUser: Boolean
    val isTrialEligible: Boolean
    val tier: SubscriptionTier
    val period: SubscriptionPeriod
    val paymentProvider: SubscriptionPaymentProvider
}
