/*
 * Declares the billing operations the app relies on: per-SKU prices, an optional currency code
 * that defaults to null, purchase acknowledgement and starting a purchase flow.
 */
package com.garnoto.tile.billing

import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.billing.FormattingPriceCurrency

interface BillingDelegate : AppLifecycleObject {
    fun getPriceCurrency(sku: String): FormattingPriceCurrency
    fun getIntroductoryPriceCurrency(sku: String): FormattingPriceCurrency

    fun getCurrencyCode(): String? = null

    fun acknowledgePurchase(token: String)

    fun launchBilling(activity: FragmentActivity, sku: String)
}
