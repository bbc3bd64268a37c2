package com.pelsaza.android.data.table

/**
 * isPremium is a stored flag here, not derived from tier.
 */
interface Subscription {
    val isPremium: Boolean
    val paymentProvider: SubscriptionPaymentProvider
    val features: List<SubscriptionFeature>
    val tier: SubscriptionTier
    val period: SubscriptionPeriod
    val isPremiumProtectUser: Boolean
    val isTrialEligible: Boolean

}
