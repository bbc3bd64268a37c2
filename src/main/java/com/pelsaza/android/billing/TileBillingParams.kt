/*
 * Groups the SKU, an optional old SKU and the prepared billing flow parameters.
 */
package com.pelsaza.android.billing

import com.android.billingclient.api.BillingFlowParams

data class TileBillingParams(
    val sku: String,
    val oldSku: String?,
    val billingFlowParams: BillingFlowParams
)
