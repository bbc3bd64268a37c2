/*
 * Shows the introductory and regular price of one SKU when a view binds and, on purchase click,
 * logs the action twice and hands that same SKU to billing. Both paths read the SKU through the
 * sku getter, so the price shown and the SKU bought come from the same skuHelper call.
 */
package com.garnoto.tile.premium.intropurchase

import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionLogger

/**
 * Offers the annual premium plan at its introductory price and starts its purchase through
 * billing.
 */
class IntroPurchasePresenter(
    private val subscriptionDelegate: SubscriptionDelegate,
    private val billingDelegate: BillingDelegate,
    private val skuHelper: SkuHelper,
    private val purchaseAnalyticsLogger: PurchaseAnalyticsLogger,
    private val subscriptionLogger: SubscriptionLogger
) : BaseMvpPresenter<IntroPurchaseView>() {

    /**
     * Asked from skuHelper on each read rather than stored, so bindView and onPurchaseClick each
     * fetch it anew.
     */
    private val sku: String
        get() = skuHelper.skuName(true)

    override fun bindView(view: IntroPurchaseView) {
        super.bindView(view)
        // Introductory price first and regular price second, in the order of showPrices'
        // parameters.
        view.showPrices(
            billingDelegate.getIntroductoryPriceCurrency(sku).formatPrice(),
            billingDelegate.getPriceCurrency(sku).formatPrice()
        )
    }

    fun onPurchaseClick(activity: FragmentActivity, screen: String?) {
        purchaseAnalyticsLogger.logTakeActionPurchaseScreen("purchase", screen, null, "intro_purchase", null)
        subscriptionLogger.logPurchaseClick(sku, screen)
        billingDelegate.launchBilling(activity, sku)
    }
}
