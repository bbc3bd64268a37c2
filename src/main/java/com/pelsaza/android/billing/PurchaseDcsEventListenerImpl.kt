/*
 * Reports purchase outcomes as analytics events. Each purchase callback sends a
 * DID_ATTEMPT_TO_BUY_PREMIUM event through Dcs.createEvent(...).send(), with a status of cancel,
 * fail or success. It then logs a second event through logEvent that names the outcome and drops
 * the status field. onBillingFailure logs only one event, at priority "C". No state is kept
 * between calls.
 */
package com.pelsaza.android.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent

class PurchaseDcsEventListenerImpl : PurchaseDcsEventListener {

    override fun purchaseCancelled(reason: String?) {
        // DCS Event
        Dcs.createEvent(
            eventName = "DID_ATTEMPT_TO_BUY_PREMIUM",
            type = "UserAction",
            priority = "B"
        ).apply {
            put("reason_for_failure", reason)
            put("status", "cancel")
        }.send()

        logEvent(
            eventName = "PREMIUM_PURCHASE_CANCELLED",
            type = "UserAction",
            priority = "B"
        ) { put("reason_for_failure", reason) }
    }

    override fun onPurchasesUpdatedError(result: BillingResult) {
        // DCS Event
        Dcs.createEvent(
            eventName = "DID_ATTEMPT_TO_BUY_PREMIUM",
            type = "UserAction",
            priority = "B"
        ).apply {
            put("reason_for_failure", result.debugMessage)
            // putInt takes the value first and the key second, the reverse of put.
            putInt(result.responseCode, "response_code")
            put("status", "fail")
        }.send()

        logEvent(
            eventName = "PREMIUM_PURCHASE_ERROR",
            type = "UserAction",
            priority = "B"
        ) {
            put("reason_for_failure", result.debugMessage)
            putInt(result.responseCode, "response_code")
        }
    }

    override fun purchaseComplete(
        purchase: Purchase,
        skuDetails: SkuDetails,
        sku: String
    ) {
        // DCS Event
        Dcs.createEvent(
            eventName = "DID_ATTEMPT_TO_BUY_PREMIUM",
            type = "UserAction",
            priority = "B"
        ).apply {
            put("purchase_id", purchase.orderId)
            put("product_id", sku)
            // The trial flag comes only from the SKU text: "premium_yearly" gives true, while
            // "premium_yearly_without_free_trial" gives false.
            putBoolean("with_free_trial", !sku.contains("without_free_trial"))
            // priceAmountMicros is in millionths of the currency unit, so 4990000 becomes 4.99.
            put(
                "price",
                skuDetails.priceAmountMicros / 1_000_000.0
            )
            put(
                "currency",
                skuDetails.priceCurrencyCode
            )
            put("status", "success")
        }.send()

        logEvent(
            eventName = "PREMIUM_PURCHASE_SUCCESS",
            type = "UserAction",
            priority = "B"
        ) {
            // These are the same fields as the attempt event above, minus status, so a change to
            // one block should be made in both.
            put("purchase_id", purchase.orderId)
            put("product_id", sku)
            putBoolean("with_free_trial", !sku.contains("without_free_trial"))
            put(
                "price",
                skuDetails.priceAmountMicros / 1_000_000.0
            )
            put(
                "currency",
                skuDetails.priceCurrencyCode
            )
        }
    }

    override fun onBillingFailure(
        responseCode: Int,
        sku: String,
        debugMessage: String?
    ) {
        // No Dcs.createEvent is sent here and no type is given, unlike the purchase callbacks.
        logEvent(
            eventName = "DID_RECEIVE_BILLING_FAILURE",
            priority = "C"
        ) {
            put("sku", sku)
            putInt(responseCode, "billing_response")
            // The field stores whatever debug text the caller passes, which may be null.
            put("billing_response_name", debugMessage)
        }
    }
}
