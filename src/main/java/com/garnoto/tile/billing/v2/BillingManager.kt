/*
 * Connects app lifecycle events to a billing client wrapper and answers price and purchase
 * requests from in-memory caches. onAppInitialize sets up a shared SKU-details stream, and both
 * onAppStart and onAppForeground call fetchSkuDetails and observePurchases. onAppStart also
 * subscribes to the wrapper's detail and purchase streams, storing them in skuDetailsMap and
 * purchases and syncing purchases to the repository. The price getters and launchBilling only read
 * these caches. Before the first emission they fall back to fixed prices or decline to launch.
 * launchBilling chooses between a new purchase, redirecting to an owned SKU, or replacing an owned
 * purchase.
 */
package com.garnoto.tile.billing.v2

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.garnoto.tile.R
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.billing.BillingDelegate
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.billing.BillingException
import com.pelsaza.android.billing.FormattingPriceCurrency
import com.pelsaza.android.billing.TileBillingParams
import com.pelsaza.android.billing.skus.SkuProvider
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.data.table.TilePurchaseImpl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BillingManager(
    val billingClient: BillingClientWrapper,
    val skuProvider: SkuProvider,
    val purchaseRepository: TilePurchaseRepository
) : AppLifecycleObject, BillingDelegate {
    /**
     * Holds the subscriptions made by the lifecycle callbacks and by acknowledgePurchase.
     * launchBilling's subscription is kept out of it and is tied to the activity instead.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Replaced as a whole on each skuDetailsObservable emission. It stays empty until the first
     * one, so lookups hit the fallback paths.
     */
    private var skuDetailsMap: Map<String, SkuDetails> = emptyMap()
    /**
     * The latest list from purchasesObservable. launchBilling reads it to detect what is already
     * owned.
     */
    private var purchases: List<Purchase> = emptyList()

    /**
     * Only the locally stored purchases are cleared; the in-memory caches are left untouched.
     */
    override fun onLogOut() {
        purchaseRepository.clear()
    }

    /**
     * Observable.create hands each new upstream subscription's emitter to billingClient.connect,
     * and the connection work runs on the io2 scheduler.
     */
    override fun onAppInitialize() {
        // shared with a replay of the last item, kept alive 5 seconds after the last subscriber leaves
        billingClient.sharedSkuDetails = Observable.create(billingClient::connect)
            .subscribeOn(billingClient.schedulerProvider.io2())
            .replay(1)
            .refCount(5000L, TimeUnit.MILLISECONDS)
    }

    /**
     * The values of these streams are ignored here and only errors are logged. The caches are fed
     * by the subscriptions made in onAppStart.
     */
    override fun onAppForeground() {
        val skus = skuProvider.allSkus
        billingClient.fetchSkuDetails(skus).subscribeBy(onError = {
            Timber.d(it.toString())
        }).addTo(compositeDisposable)
        billingClient.observePurchases().subscribeBy(onError = {
            Timber.d(it.toString())
        }).addTo(compositeDisposable)
    }

    override fun onAppStart() {
        val skus = skuProvider.allSkus
        billingClient.fetchSkuDetails(skus).subscribeBy(onError = {
            Timber.d(it.toString())
        }).addTo(compositeDisposable)
        billingClient.observePurchases().subscribeBy(onError = {
            Timber.d(it.toString())
        }).addTo(compositeDisposable)

        // Each emission logs every entry and then swaps in the new map.
        billingClient.skuDetailsObservable
            .doOnNext { it.forEach { Timber.d(it.toString()) } }
            .subscribeBy {
                skuDetailsMap = it
            }.addTo(compositeDisposable)

        billingClient.purchasesObservable
            .doOnNext { it.forEach { Timber.d(it.toString()) } }
            .subscribeBy {
                purchases = it
                // Expands each purchase into one record per SKU it covers. For example, a token t
                // covering SKUs a and b becomes (t, a) and (t, b).
                val tilePurchases = it
                    .map { purchase ->
                        purchase.skus.map { sku -> TilePurchaseImpl(purchase.purchaseToken, sku) }
                    }
                    .flatten()
                // The full flattened list is handed over on every emission, not just the changes.
                purchaseRepository.syncPurchases(tilePurchases)
            }.addTo(compositeDisposable)
    }

    /**
     * Converts micros to a decimal amount when details are cached. Otherwise it picks a fixed
     * price by SKU group, checking promo SKUs first, so a SKU in both the promo and subscription
     * lists gets the promo price.
     */
    override fun getPriceCurrency(sku: String): FormattingPriceCurrency {
        skuDetailsMap[sku]?.let {
            // For example, 2_990_000 micros / 1_000_000.0 gives 2.99.
            val formatPrice = it.priceAmountMicros / 1_000_000.0
            val currencyCode = it.priceCurrencyCode
            return FormattingPriceCurrency(formatPrice, currencyCode)
        } ?: run {
            // Just to have hardcoded values in case this code is hit
            return if (skuProvider.promoSkus.contains(sku)) {
                FormattingPriceCurrency(2.99, "USD")
            } else if (skuProvider.subscriptionSkus.contains(sku)) {
                FormattingPriceCurrency(99.99, "USD")
            } else {
                FormattingPriceCurrency(29.99, "USD")
            }
        }
    }

    /**
     * Uses the introductory amount but the regular priceCurrencyCode. The fallback values are
     * identical to getPriceCurrency's.
     */
    override fun getIntroductoryPriceCurrency(sku: String): FormattingPriceCurrency {
        skuDetailsMap[sku]?.let {
            val formatPrice = it.introductoryPriceAmountMicros / 1_000_000.0
            val currencyCode = it.priceCurrencyCode
            return FormattingPriceCurrency(formatPrice, currencyCode)
        } ?: run {
            // Just to have hardcoded values in case this code is hit
            return if (skuProvider.promoSkus.contains(sku)) {
                FormattingPriceCurrency(2.99, "USD")
            } else if (skuProvider.subscriptionSkus.contains(sku)) {
                FormattingPriceCurrency(99.99, "USD")
            } else {
                FormattingPriceCurrency(29.99, "USD")
            }
        }
    }

    /**
     * Takes the currency of the first subscription SKU only. It returns null until that SKU's
     * details are cached, and first() throws if subscriptionSkus is empty.
     */
    override fun getCurrencyCode(): String? {
        skuProvider.subscriptionSkus.first().let { subscriptionSku ->
            return skuDetailsMap[subscriptionSku]?.let { skuDetails ->
                skuDetails.priceCurrencyCode
            }
        }
    }

    /**
     * Fire-and-forget: success and failure are only logged, and nothing is reported back to the
     * caller.
     */
    override fun acknowledgePurchase(token: String) {
        billingClient.acknowledgePurchase(token)
            .subscribeBy(
                onError = {
                    Timber.d(it.toString())
                },
                onComplete = {
                    Timber.d("acknowledge purchase token")
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Needs cached details for the requested SKU. The owned in-app purchase is checked before the
     * owned subscription, so when both exist only the in-app branch runs.
     */
    override fun launchBilling(activity: FragmentActivity, sku: String) {
        val skuDetails = skuDetailsMap[sku]
        // Details missing means no fetch has delivered this SKU yet, so the user only sees a toast
        // and no flow starts.
        if (skuDetails == null) {
            Timber.d("$sku does not exist, need to refetch sku details")
            Toast.makeText(
                activity,
                activity.getString(R.string.unable_to_reach_google_play),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val paramsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)

        val isInAppPurchase = skuProvider.inAppSkus.contains(sku)
        val isSubscription = skuProvider.subscriptionSkus.contains(sku)

        // The first purchase that covers any in-app SKU, and below that, the first that covers any
        // subscription SKU.
        val purchasedPremium =
            purchases.firstOrNull { purchase -> skuProvider.inAppSkus.any { purchase.skus.contains(it) } }
        val purchasedPremiumProtect =
            purchases.firstOrNull { purchase -> skuProvider.subscriptionSkus.any { purchase.skus.contains(it) } }

        val billingParams: TileBillingParams = if (purchasedPremium != null) {
            // When a purchase covers several SKUs, the last one is treated as the owned SKU.
            val purchasedPremiumSku = purchasedPremium.skus.last()
            if (isInAppPurchase) {
                createAlreadyPurchasedParams(paramsBuilder, sku, purchasedPremiumSku)
            } else if (isSubscription) {
                // Example: the user owns an in-app SKU and picks a subscription, so the old
                // purchase token is replaced and the prorated price is charged immediately.
                createUpdateParams(
                    paramsBuilder,
                    sku,
                    purchasedPremiumSku,
                    purchasedPremium.purchaseToken,
                    BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                )
            } else {
                // The SKU is in neither group, so it is bought as a plain new purchase.
                TileBillingParams(sku, null, paramsBuilder.build())
            }
        } else {
            if (purchasedPremiumProtect != null) {
                val purchasedPremiumProtectSku = purchasedPremiumProtect.skus.last()
                if (isSubscription) {
                    // Choosing another subscription while one is owned redirects the flow to the
                    // owned subscription's details.
                    createAlreadyPurchasedParams(
                        paramsBuilder,
                        sku,
                        purchasedPremiumProtectSku
                    )
                } else if (isInAppPurchase) {
                    // Owning a subscription and picking an in-app SKU replaces it with DEFERRED
                    // proration.
                    createUpdateParams(
                        paramsBuilder,
                        sku,
                        purchasedPremiumProtectSku,
                        purchasedPremiumProtect.purchaseToken,
                        BillingFlowParams.ProrationMode.DEFERRED
                    )
                } else {
                    TileBillingParams(sku, null, paramsBuilder.build())
                }
            } else {
                // no purchases so far, initiate a new purchase
                TileBillingParams(sku, null, paramsBuilder.build())
            }
        }
        val disposable = billingClient.launchBilling(activity, billingParams)
            .subscribeBy(
                onError = {
                    Timber.d(it.toString())
                    if (it is BillingException) {
                        // Only BILLING_UNAVAILABLE gets a toast; every other error is just logged.
                        if (it.billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.unable_to_reach_google_play),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            )
        // not adding to compositeDisposable as we want to remove the disposable once the activity with the billing flow is destroyed
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The observer removes itself so the destroyed activity's lifecycle does not keep
            // holding it.
            override fun onDestroy(owner: LifecycleOwner) {
                disposable.dispose()
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Swaps the builder's details for the owned SKU's details and reports the owned SKU, so the
     * flow is about what the user already has.
     */
    private fun createAlreadyPurchasedParams(
        paramsBuilder: BillingFlowParams.Builder,
        sku: String,
        purchasedSku: String
    ): TileBillingParams {
        Timber.d("$sku already purchased with $purchasedSku")
        // getValue throws if the owned SKU's details are not in the cache.
        val purchasedSkuDetails = skuDetailsMap.getValue(purchasedSku)
        paramsBuilder.setSkuDetails(purchasedSkuDetails)
        return TileBillingParams(purchasedSku, null, paramsBuilder.build())
    }

    /**
     * Attaches replacement parameters built from the old purchase token and the given proration
     * mode, and keeps the requested SKU's details on the builder.
     */
    private fun createUpdateParams(
        paramsBuilder: BillingFlowParams.Builder,
        sku: String,
        oldSku: String,
        oldSkuPurchaseToken: String,
        replaceSkusProrationMode: Int
    ): TileBillingParams {
        Timber.d("Updating subscription from $oldSku to $sku")
        val updateParams = SubscriptionUpdateParams.newBuilder()
            .setReplaceSkusProrationMode(replaceSkusProrationMode)
            .setOldSkuPurchaseToken(oldSkuPurchaseToken)
            .build()
        paramsBuilder.setSubscriptionUpdateParams(updateParams)
        // Unlike the other paths, this one carries the old SKU as the second value.
        return TileBillingParams(sku, oldSku, paramsBuilder.build())
    }
}
