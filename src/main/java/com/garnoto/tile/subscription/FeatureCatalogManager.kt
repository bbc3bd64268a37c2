/*
 * Answers feature catalog questions from the current subscription. It falls back to
 * SubscriptionFeatureManager's amounts when there is no subscription or the subscription names no
 * coverage level.
 */
package com.garnoto.tile.subscription

import com.pelsaza.android.data.table.isPremium100Eligible
import com.pelsaza.android.data.table.premium100CoverageLevel
import com.pelsaza.android.data.table.premium1000CoverageLevel

/**
 * Reads the feature catalog of the current subscription. Amounts the catalog does not name come
 * from the subscription feature flags.
 */
class FeatureCatalogManager(
    private val subscriptionDelegate: SubscriptionDelegate,
    private val subscriptionFeatureManager: SubscriptionFeatureManager,
) : FeatureCatalogDelegate {

    override fun isEnabled(): Boolean = subscriptionFeatureManager.isEnabled()

    /**
     * No subscription means not eligible.
     */
    override fun isEligibleForPremium100(): Boolean =
        subscriptionDelegate.getSubscription()?.isPremium100Eligible() ?: false

    /**
     * Protect reads the 1000 coverage level. When there is no subscription or no such level, it
     * returns the tier 2 amount from SubscriptionFeatureManager as a Double.
     */
    override fun getProtectReimbursementAmount(): Double =
        subscriptionDelegate.getSubscription()?.premium1000CoverageLevel()?.value
            ?: subscriptionFeatureManager.getTier2ReimbursementAmount().toDouble()

    override fun getPremiumReimbursementAmount(): Double =
        subscriptionDelegate.getSubscription()?.premium100CoverageLevel()?.value
            ?: subscriptionFeatureManager.getPremiumReimbursementAmount().toDouble()
}
