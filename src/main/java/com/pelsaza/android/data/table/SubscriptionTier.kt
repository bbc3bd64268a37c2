/*
 * A serializable tier wrapping its raw name, with predefined tiers and flags derived from that
 * name.
 */
package com.pelsaza.android.data.table

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTier(val name: String) {

    val dcsName: String get() = name.lowercase()

    /**
     * Substring match: both PREMIUM_PROTECT tiers give true, while BASE and PREMIUM give false.
     */
    val isPremiumProtectTier: Boolean get() = name.contains("PREMIUM_PROTECT")

    companion object {
        val BASE = SubscriptionTier("BASE");
        val PREMIUM = SubscriptionTier("PREMIUM");
        val PREMIUM_PROTECT_500 = SubscriptionTier("PREMIUM_PROTECT_500");
        val PREMIUM_PROTECT_1000 = SubscriptionTier("PREMIUM_PROTECT_1000");
    }
}
