/*
 * Builds the legal screen shown before a Premium Protect purchase and runs its purchase step, on
 * top of CommonLegalPresenter's shared legal items and link handling. The caller must set
 * tilePremiumSku before anything reads it, because addLegalItems, premiumTier and onPurchaseClick
 * all use it. onPurchaseClick first records terms acceptance through LirManager. It then passes
 * the result, on the main thread, to ProtectLegalPurchaseSuccessHandler or
 * ProtectLegalPurchaseErrorHandler, which read this presenter's view, SKU and delegates.
 */
package com.garnoto.tile.premium.protect

import android.content.Context
import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.premium.TilePremiumSku
import com.garnoto.tile.premium.legal.CommonLegalPresenter
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProtectLegalPresenter(
    private val context: Context,
    legalAdapter: ProtectLegalAdapter,
    skuHelper: SkuHelper,
    val billingDelegate: BillingDelegate,
    val subscriptionDelegate: SubscriptionDelegate,
    private val subscriptionFeatureManager: SubscriptionFeatureManager,
    private val lirManager: LirManager,
    private val schedulers: TileSchedulers,
    tileWebUrlProvider: TileWebUrlProvider,
) : CommonLegalPresenter<PremiumProtectLegalView>(
    context, legalAdapter, skuHelper, tileWebUrlProvider
) {
    /**
     * Lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so
     * set it right after construction.
     */
    lateinit var tilePremiumSku: TilePremiumSku

    /**
     * Holds the terms-acceptance subscriptions started by onPurchaseClick.
     */
    private val disposables = CompositeDisposable()

    val protectPromoLegalTitleItem =
        LegalTitleItem(context.getString(R.string.protect_promo_legal_3_title))

    val protectPromoLegalTextItem =
        LegalTextItem(
            SpannableString(context.getString(R.string.premium_protect_protect_legal_3)),
        )

    /**
     * The tier of the chosen SKU, as DCS names it.
     */
    val premiumTier: String
        get() = tilePremiumSku.tier.dcsName

    /**
     * Accepts the terms of the chosen SKU's tier, then hands over to billing or web payment
     * (ProtectLegalPurchaseSuccessHandler); a failure shows the error.
     */
    fun onPurchaseClick(activity: FragmentActivity) {
        val onSuccess = ProtectLegalPurchaseSuccessHandler(this, activity)
        val onError = ProtectLegalPurchaseErrorHandler(this)
        // observeOn moves both callbacks to the main thread, because each one touches the view or
        // launches billing.
        lirManager.updateTosStatus(tilePremiumSku.tier, false)
            .observeOn(schedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
            .also { disposables.add(it) }
    }

    override fun addLegalItems() {
        // A SKU that matches either of the two promo annual Protect IDs held by
        // SubscriptionFeatureManager gets the promo title and text. Every other SKU gets the base
        // class's promoLegalItem1 and promoLegalItem2.
        if (tilePremiumSku.sku == subscriptionFeatureManager.getString("promo_premium_protect_annual") || tilePremiumSku.sku == subscriptionFeatureManager.getString(
                "without_free_trial_promo_premium_protect_annual"
            )
        ) {
            items.add(protectPromoLegalTitleItem)
            items.add(protectPromoLegalTextItem)
        } else {
            items.add(promoLegalItem1)
            items.add(promoLegalItem2)
        }
    }
}
