/*
 * Pairs a subscription tier with the coverage levels it offers.
 */
package com.pelsaza.android.data.table

interface SubscriptionFeature {
    val tier: SubscriptionTier
    val coverageLevels : List<CoverageLevel>
}
