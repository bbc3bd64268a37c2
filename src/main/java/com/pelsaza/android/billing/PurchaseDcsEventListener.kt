package com.pelsaza.android.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * This class is used to send Dcs Events when user makes in-app purchases
 */
interface PurchaseDcsEventListener {

    /**
     * Function to report error if Premium Purchase was cancelled
     */
    fun purchaseCancelled(reason: String?)

    /**
     * Function to report error after Google Play purchase is attempted, but
     * purchase failed
     */
    fun onPurchasesUpdatedError(result: BillingResult)

    /**
     * Function to report error if a google play billing client fails.
     */
    fun onBillingFailure(
        responseCode: Int,
        sku: String,
        debugMessage: String?
    )

    /**
     * Function to report successful in-app purchases
     */
    fun purchaseComplete(
        purchase: Purchase,
        skuDetails: SkuDetails,
        sku: String
    )
}
