/*
 * Keeps Google Play billing state in memory and acts on it for app lifecycle events and purchase
 * requests. On app start it subscribes to the wrapper's SKU detail and purchase streams. Each
 * emission replaces skuDetailsMap or purchases, and purchases are also synced into the local
 * repository. On start and on foreground it fires fresh queries. getPriceCurrency, getCurrencyCode
 * and launchBilling read the cached values, so before the first emissions prices fall back to
 * defaults and billing launches are refused. buildBillingFlowParams compares the requested SKU
 * with owned purchases to choose a plain purchase, an already-owned case, an upgrade or a
 * downgrade.
 */
package com.garnoto.tile.billing.v2

import android.app.Activity
import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garnoto.tile.R
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.subscription.SubscriptionLogger
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.billing.BillingException
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.billing.skus.SkuProvider
import com.pelsaza.android.billing.toTilePurchase
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

private val TAG = BillingManager2::class.java.name

class BillingManager2(
    private val billingClientWrapper: BillingClientWrapper,
    private val skuProvider: SkuProvider,
    private val tilePurchaseRepository: TilePurchaseRepository,
    private val subscriptionLogger: SubscriptionLogger,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate
) : BillingDelegate, AppLifecycleObject {

    /**
     * Collects every subscription made here, including the long-lived observe streams from
     * onAppStart.
     */
    private val disposables = CompositeDisposable()

    // Will be replaced when query completes. Provides quick access to all known SKU details
    private var skuDetailsMap = mapOf<String, SkuDetails>()

    // Will be replaced when query completes. Provides quick access to all known purchases
    private var purchases = listOf<Purchase>()

    /**
     * Only re-queries, and errors are just logged. Results are not read here, because
     * skuDetailsMap and purchases change only in the observe subscriptions set up by onAppStart.
     */
    override fun onAppForeground() {
        billingClientWrapper
            .querySkuDetails(skuProvider.allSkus())
            .subscribeBy(onError = { TLog.i(TAG, it.toString()) })
            .addTo(disposables)

        billingClientWrapper
            .queryPurchases()
            .subscribeBy(onError = { TLog.i(TAG, it.toString()) })
            .addTo(disposables)
    }

    override fun onAppPause() {
        // empty
    }

    /**
     * Only this callback initializes the wrapper; the query methods here do not.
     */
    override fun onAppInitialize() {
        billingClientWrapper.initialize()
    }

    /**
     * Fires the same two queries as onAppForeground, then subscribes to the streams that actually
     * update the cached fields.
     */
    override fun onAppStart() {

        billingClientWrapper
            .querySkuDetails(skuProvider.allSkus())
            .subscribeBy(onError = { TLog.i(TAG, it.toString()) })
            .addTo(disposables)

        billingClientWrapper
            .queryPurchases()
            .subscribeBy(onError = { TLog.i(TAG, it.toString()) })
            .addTo(disposables)

        // Each emitted map of SKU to details is logged entry by entry and then replaces
        // skuDetailsMap wholesale, so SKUs missing from the latest emission disappear.
        billingClientWrapper
            .observeSkuDetails()
            .doOnNext { pairs ->
                pairs.forEach {
                    TLog.i(TAG, it.toString())
                }
            }
            .subscribeBy(
                onNext = {
                    skuDetailsMap = it
                }
            )
            .addTo(disposables)

        // Every emission replaces purchases, even an empty list. The repository sync and
        // repository log run for empty lists too, but logPurchases is skipped.
        billingClientWrapper
            .observePurchases()
            .doOnNext { purchaseList ->
                purchaseList.forEach {
                    TLog.i(TAG, it.toString())
                }
            }
            .subscribeBy(
                onNext = {
                    purchases = it

                    // Log purchases every time the subscription status is checked
                    if (it.isNotEmpty()) {
                        // Runs before syncPurchases, so the token list reflects the repository's
                        // previous contents: the tokens of stored purchases whose hasBeenUploaded
                        // is true.
                        subscriptionLogger.logPurchases(
                            purchases = it,
                            nonEventLoggedTileTokens = tilePurchaseRepository.all
                                .filter { it.hasBeenUploaded }
                                .map { it.token }
                        )
                    }

                    tilePurchaseRepository.syncPurchases(purchases = purchases.map { it.toTilePurchase() })

                    subscriptionLogger.logTilePurchases(tilePurchaseRepository.all, "billing_sync")
                }
            )
            .addTo(disposables)
    }

    /**
     * Only the repository is cleared; the in-memory purchases and skuDetailsMap keep their values
     * until the next emission.
     */
    override fun onLogOut() {
        // Wipe all local purchase records
        tilePurchaseRepository.clear()
    }

    /**
     * On success 0 is logged as the response code. Errors that are not BillingException go to TLog
     * only and are not passed to logAcknowledgePurchase.
     */
    override fun acknowledgePurchase(token: String) {
        billingClientWrapper
            .acknowledgePurchase(purchaseToken = token)
            .subscribeBy(
                onError = {
                    TLog.i(TAG, it.toString())

                    if (it is BillingException) {
                        val responseCode = it.billingResult.responseCode
                        subscriptionLogger.logAcknowledgePurchase(token, responseCode)
                    }
                },
                onComplete = {
                    subscriptionLogger.logAcknowledgePurchase(token, 0)
                }
            )
            .addTo(disposables)
    }

    /**
     * Uses cached SKU details when present and otherwise falls back to defaultPrice, so an unknown
     * SKU still yields a price.
     */
    override fun getPriceCurrency(sku: String): FormattingPriceCurrency {
        return skuDetailsMap[sku]
            ?.let {
                // Divides the value from b() by 1,000,000, so 2,990,000 gives a price of 2.99.
                val price = it.b().toDouble() / 1000000.0
                val currency = it.priceCurrencyCode
                FormattingPriceCurrency(price, currency)
            } ?: defaultPrice(sku)
    }

    override fun getCurrencyCode(): String? {
        // first() throws if premiumProtectSkus() is empty. The currency comes from that single
        // SKU's details; when they are not cached, a non-fatal report is sent and null is
        // returned.
        val skuDetails = skuDetailsMap[skuProvider.premiumProtectSkus().first()]
        return if (skuDetails != null) {
            skuDetails.priceCurrencyCode
        } else {
            CrashlyticsLogger.logNonFatalException(IllegalStateException("Null SKU Details found"))
            null
        }
    }

    /*
        If there's an error, the SKU detail responses from Google might be incomplete. If it's missing a
        SKU, default price information will be shown.
     */
    private fun defaultPrice(sku: String): FormattingPriceCurrency = when {
        // The lists are checked in this order, so a SKU listed as both monthly and premium protect
        // gets 2.99, and a SKU in neither list gets 29.99.
        skuProvider.monthlySkus().contains(sku) -> {
            FormattingPriceCurrency(
                price = 2.99,
                currency = "USD"
            )
        }
        skuProvider.premiumProtectSkus().contains(sku) -> {
            FormattingPriceCurrency(
                price = 99.99,
                currency = "USD"
            )
        }
        else -> {
            FormattingPriceCurrency(
                price = 29.99,
                currency = "USD"
            )
        }
    }

    override fun launchBilling(activity: Activity, sku: String) {
        val skuDetails = skuDetailsMap[sku]
        // With no cached details the flow is not started: the user sees a toast, the missing SKU
        // is logged, and nothing is refetched here.
        if (skuDetails == null) {
            TLog.i(TAG, "$sku does not exist, need to refetch sku details")
            subscriptionLogger.logMissingSkuDetails(sku)
            Toast.makeText(activity, activity.getString(R.string.unable_to_reach_google_play), Toast.LENGTH_SHORT).show()
            return
        }

        val flowParams = buildBillingFlowParams(sku, skuDetails)

        billingClientWrapper
            .launchBillingFlow(activity, flowParams = flowParams)
            .subscribeBy(
                onError = {
                    TLog.i(TAG, it.toString())

                    if (it is BillingException) {
                        val responseCode = it.billingResult.responseCode
                        // Only response code 3 shows a toast, while every BillingException is
                        // tracked and logged with its code.
                        if (responseCode == 3) {
                            Toast.makeText(activity, activity.getString(R.string.unable_to_reach_google_play), Toast.LENGTH_SHORT).show()
                        }

                        tileEventAnalyticsDelegate.trackBillingError(sku, responseCode)
                        subscriptionLogger.logLaunchBillingError(sku, responseCode)
                    }
                }
            )
            .addTo(disposables)
    }

    /*
        Builds the billing flow params; an existing subscription of the other kind is replaced
        when upgrading or downgrading.
     */
    private fun buildBillingFlowParams(sku: String, skuDetails: SkuDetails): BillingFlowParams {
        // These details are overwritten below when the requested SKU is in the same group as an
        // owned purchase.
        val flowParams = BillingFlowParams.newBuilder()
        flowParams.setSkuDetails(skuDetails)

        val skuIsPremiumSubscription = skuProvider.premiumSkus().contains(sku)
        // find returns the first owned premium purchase, or null while purchases is still empty.
        val existingPremiumSubscription = purchases.find { skuProvider.premiumSkus().contains(it.sku) }

        // Already-owned cases return early, so the upgrade and downgrade settings below are never
        // applied to them. getValue throws if the owned SKU has no cached details.
        if (skuIsPremiumSubscription && existingPremiumSubscription != null) {
            TLog.i(TAG, "Premium $sku already purchased with ${existingPremiumSubscription.sku}")

            // Set the existing Premium SKUDetails, not the new one we're replacing with
            flowParams.setSkuDetails(skuDetailsMap.getValue(existingPremiumSubscription.sku))
            subscriptionLogger.logAlreadyPurchased(sku, existingPremiumSubscription.sku)
            return flowParams.build()
        }

        val skuIsPremiumProtect = skuProvider.premiumProtectSkus().contains(sku)
        val existingPremiumProtect = purchases.find { skuProvider.premiumProtectSkus().contains(it.sku) }

        if (skuIsPremiumProtect && existingPremiumProtect != null) {
            TLog.i(TAG, "Premium Protect $sku already purchased with ${existingPremiumProtect.sku}")

            // Set the existing Premium SKUDetails, not the new one we're replacing with
            flowParams.setSkuDetails(skuDetailsMap.getValue(existingPremiumProtect.sku))
            subscriptionLogger.logAlreadyPurchased(sku, existingPremiumProtect.sku)
            return flowParams.build()
        }

        // Buying premium protect while owning premium sets the owned purchase as the old SKU with
        // proration mode 2; the reverse case below uses mode 4.
        if (skuIsPremiumProtect && existingPremiumSubscription != null) {
            TLog.i(TAG, "Upgrading from ${existingPremiumSubscription.sku} to $sku")
            flowParams.setReplaceSkusProrationMode(2)
            flowParams.setOldSku(existingPremiumSubscription.sku, existingPremiumSubscription.purchaseToken)
        }

        if (skuIsPremiumSubscription && existingPremiumProtect != null) {
            TLog.i(TAG, "Downgrading from ${existingPremiumProtect.sku} to $sku")
            flowParams.setReplaceSkusProrationMode(4)
            flowParams.setOldSku(existingPremiumProtect.sku, existingPremiumProtect.purchaseToken)
        }

        // Also reached for a plain purchase, where only the requested SKU's details are set.
        return flowParams.build()
    }
}
