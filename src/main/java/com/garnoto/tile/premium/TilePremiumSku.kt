/*
 * Models the premium subscription options as a closed set of serializable variants, each carrying
 * a store SKU and a formatted price. Callers can branch exhaustively on the subtype, and each
 * variant fixes its own tier and billing period.
 */
package com.garnoto.tile.premium

import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier
import kotlinx.serialization.Serializable

@Serializable
sealed class TilePremiumSku {
    abstract val sku: String
    abstract val priceCurrency: FormattingPriceCurrency
    abstract val tier: SubscriptionTier

    @Serializable
    data class MonthlyPremiumSku(
        override val sku: String,
        override val priceCurrency: FormattingPriceCurrency
    ) : TilePremiumSku() {
        /**
         * Period and tier are declared in the class body, so they stay out of the data-class
         * equals, hashCode, copy and toString; two instances compare by sku and price only.
         */
        val period: SubscriptionPeriod = SubscriptionPeriod.MONTHLY
        override val tier: SubscriptionTier = SubscriptionTier.PREMIUM
    }

    @Serializable
    data class AnnualPremiumSku(
        override val sku: String,
        override val priceCurrency: FormattingPriceCurrency
    ) : TilePremiumSku() {
        val period: SubscriptionPeriod = SubscriptionPeriod.ANNUAL
        override val tier: SubscriptionTier = SubscriptionTier.PREMIUM
    }

    @Serializable
    data class PremiumProtectSku(
        override val sku: String,
        override val priceCurrency: FormattingPriceCurrency,
        val introPriceCurrency: FormattingPriceCurrency,
        val reimbursementAmount: Int
    ) : TilePremiumSku() {
        val period: SubscriptionPeriod = SubscriptionPeriod.ANNUAL
        /**
         * This is the only variant with an intro price and a reimbursement amount, and the only
         * one on PREMIUM_PROTECT_1000 rather than PREMIUM.
         */
        override val tier: SubscriptionTier = SubscriptionTier.PREMIUM_PROTECT_1000
    }
}
