package com.pelsaza.android.billing.skus

import java.util.ArrayList

/**
 * Supplies the lists of SKUs used by billing.
 */
interface SkuProvider {
    /**
     * These are typed as the mutable java.util.ArrayList rather than the read-only List interface.
     */
    val inAppSkus: ArrayList<String>
    val subscriptionSkus: ArrayList<String>
    val promoSkus: ArrayList<String>
    val allSkus: ArrayList<String>
}
