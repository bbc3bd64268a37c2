package com.garnoto.tile.subscription

/**
 * What the subscription feature catalog offers the user: premium 100 eligibility and the
 * reimbursement amounts of the premium and protect tiers.
 */
interface FeatureCatalogDelegate {

    fun isEnabled(): Boolean

    fun isEligibleForPremium100(): Boolean

    /**
     * The amount covered by Premium Protect (tier 2).
     */
    fun getProtectReimbursementAmount(): Double

    /**
     * The amount covered by Premium (100).
     */
    fun getPremiumReimbursementAmount(): Double
}
