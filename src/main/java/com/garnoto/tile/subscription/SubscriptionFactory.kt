/*
 * Builds a new Subscription on each create call. It takes the first subscribed purchase from the
 * policy data and decides the tier, with the forced flags taking precedence. It then parses the
 * billing period from the SKU and the payment provider by name, and attaches the stored feature
 * catalog.
 */
package com.garnoto.tile.subscription

import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.pelsaza.android.data.table.LOOKFOR_ANNUAL
import com.pelsaza.android.data.table.LOOKFOR_MONTHLY
import com.pelsaza.android.data.table.LOOKFOR_YEARLY
import com.pelsaza.android.data.table.STATUS_SUBSCRIBED
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.data.table.SubscriptionFeature
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier

/**
 * Builds the user's subscription from the premium state in the app policies, the subscription
 * feature flags and the stored feature catalog. Without policy data the user is on BASE.
 */
class SubscriptionFactory(
    private val appPoliciesDelegate: AppPoliciesDelegate,
    private val subscriptionFeatureManager: SubscriptionFeatureManager,
    private val subscriptionFeatureCatalogDb: SubscriptionFeatureCatalogDb,
) {

    fun create(): Subscription {
        val userSubscription = appPoliciesDelegate.getUserPremiumSubscription()
        // Only a purchase whose status is STATUS_SUBSCRIBED counts; the first one in the list wins
        // and later ones are ignored.
        val activeSubscription = userSubscription?.premiumSubscriptions
            ?.firstOrNull { it.purchaseStatus == STATUS_SUBSCRIBED }

        // Forced Premium Protect beats forced Premium, which beats the policy tier; with neither
        // flag and no policy tier, the user is BASE.
        val tier = when {
            subscriptionFeatureManager.isForceEnablePremiumProtect() -> SubscriptionTier.PREMIUM_PROTECT_1000
            subscriptionFeatureManager.isForceEnable() -> SubscriptionTier.PREMIUM
            else -> userSubscription?.tier?.let { SubscriptionTier(it) } ?: SubscriptionTier.BASE
        }
        // Lowercased for matching; with no active purchase the SKU is empty and the period comes
        // out UNKNOWN.
        val sku = activeSubscription?.sku?.lowercase() ?: ""
        val period = when {
            // The monthly marker is checked first, so a SKU containing both the monthly and a
            // yearly marker is MONTHLY.
            sku.contains(LOOKFOR_MONTHLY) -> SubscriptionPeriod.MONTHLY
            sku.contains(LOOKFOR_YEARLY) || sku.contains(LOOKFOR_ANNUAL) -> SubscriptionPeriod.ANNUAL
            else -> SubscriptionPeriod.UNKNOWN
        }
        // Enum names are compared ignoring case; a missing provider, or one matching no name,
        // gives UNKNOWN.
        val paymentProvider = SubscriptionPaymentProvider.values()
            .firstOrNull { it.name.equals(activeSubscription?.paymentProvider, ignoreCase = true) }
            ?: SubscriptionPaymentProvider.UNKNOWN

        // isPremium is true for any tier other than BASE, so a forced flag alone makes the user
        // premium.
        return SubscriptionImpl(
            isPremium = tier != SubscriptionTier.BASE,
            paymentProvider = paymentProvider,
            features = subscriptionFeatureCatalogDb.getSubscriptionFeatures(),
            tier = tier,
            period = period,
            isPremiumProtectUser = tier.isPremiumProtectTier,
            isTrialEligible = (userSubscription?.isFreeTrialAvailable ?: false)
                || subscriptionFeatureManager.isForceEnableFreeTrial(),
        )
    }

    /**
     * A data class, so SubscriptionManager2 can tell a changed subscription by equality.
     */
    data class SubscriptionImpl(
        override val isPremium: Boolean,
        override val paymentProvider: SubscriptionPaymentProvider,
        override val features: List<SubscriptionFeature>,
        override val tier: SubscriptionTier,
        override val period: SubscriptionPeriod,
        override val isPremiumProtectUser: Boolean,
        override val isTrialEligible: Boolean,
    ) : Subscription
}
