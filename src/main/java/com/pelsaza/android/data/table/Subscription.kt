/*
 * Describes a user's subscription and adds helpers over it. The coverage-level helpers first find
 * a tier's feature, then look up a level by name. isPremium100Eligible checks the PREMIUM feature
 * for any premium level. The provider helpers classify a payment provider by membership in a fixed
 * list.
 */
package com.pelsaza.android.data.table

interface Subscription {
    val isPremium: Boolean
    val paymentProvider: SubscriptionPaymentProvider
    val features: List<SubscriptionFeature>
    val tier: SubscriptionTier
    val period: SubscriptionPeriod
    val isPremiumProtectUser: Boolean
    val isTrialEligible: Boolean

}

const val LOOKFOR_MONTHLY = "monthly"
const val LOOKFOR_YEARLY = "yearly"
const val LOOKFOR_ANNUAL = "annual"
private const val PREMIUM_100_COVERAGE_LEVEL = "PREMIUM_100"

const val STATUS_SUBSCRIBED = "SUBSCRIBED"

/**
 * Only the first feature with this tier is searched. If that feature lacks a matching level, later
 * features are not checked and null is returned.
 */
fun Subscription.premium1000CoverageLevel(): CoverageLevel? {
    return features.firstOrNull { it.tier == SubscriptionTier.PREMIUM_PROTECT_1000 }?.let {
        it.coverageLevels?.firstOrNull { level -> level.name == SubscriptionTier.PREMIUM_PROTECT_1000.name }
    }
}

fun Subscription.premium100CoverageLevel(): CoverageLevel? {
    return features.firstOrNull { it.tier == SubscriptionTier.PREMIUM }?.let {
        it.coverageLevels?.firstOrNull { coverageLevel ->
            coverageLevel.name == PREMIUM_100_COVERAGE_LEVEL
        }
    }
}

fun Subscription.isPremium100Eligible(): Boolean {
    // The when turns the nullable result into a Boolean, so no PREMIUM feature, null levels or no
    // premium level all give false.
    return when (features.firstOrNull { it.tier == SubscriptionTier.PREMIUM }?.coverageLevels?.any { it.isPremium }) {
        true -> true
        else -> false
    }
}

/**
 * Only the two Apple providers count here.
 */
fun SubscriptionPaymentProvider.isIOSPaymentProvider(): Boolean {
    return listOf(
        SubscriptionPaymentProvider.APPLE_SANDBOX,
        SubscriptionPaymentProvider.APPLE_ITUNES
    ).contains(this)
}

fun SubscriptionPaymentProvider.isWebPaymentProvider(): Boolean {
    return listOf(SubscriptionPaymentProvider.STRIPE, SubscriptionPaymentProvider.CHARGEBEE).contains(
        this
    )
}
