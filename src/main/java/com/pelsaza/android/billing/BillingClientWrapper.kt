package com.pelsaza.android.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Wraps the Play Billing client in Rx streams. One connection is shared by all queries
 * ([sharedSkuDetails]); SKU details and purchases arrive on [skuDetailsObservable] and
 * [purchasesObservable]. Every error is a [BillingException] carrying the billing result.
 */
class BillingClientWrapper(
    val context: Context,
    val schedulerProvider: TileSchedulers
) {
    private val skuDetailsSubject = BehaviorSubject.createDefault<Map<String, SkuDetails>>(emptyMap())
    private val purchasesSubject = BehaviorSubject.create<List<Purchase>>()

    val skuDetailsObservable: Observable<Map<String, SkuDetails>> = skuDetailsSubject.hide()
    val purchasesObservable: Observable<List<Purchase>> = purchasesSubject.hide()

    /**
     * Purchase updates after a billing flow; an OK result replaces the known purchase list.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchasesSubject.onNext(purchases ?: emptyList())
        } else {
            Timber.d("onPurchasesUpdated: ${billingResult.toDebugString()}")
        }
    }

    /**
     * The connected client, shared by every query and ended when no one holds it any more.
     */
    var sharedSkuDetails: Observable<BillingClient> = Observable.create(this::connect)
        .subscribeOn(schedulerProvider.io2())
        .replay(1)
        .refCount(5000L, TimeUnit.MILLISECONDS)

    /**
     * Builds a client and emits it once its setup finishes OK; the client's connection ends when
     * the subscriber goes.
     */
    fun connect(emitter: ObservableEmitter<BillingClient>) {
        Timber.i("startConnection")
        val builder = BillingClient.newBuilder(context)
        builder.enablePendingPurchases()
        builder.setListener(purchasesUpdatedListener)
        val retBillingClient = builder.build()
        retBillingClient.startConnection(StartConnectionStateListener(emitter, retBillingClient))
        emitter.setCancellable { retBillingClient.endConnection() }
    }

    private fun client(): Single<BillingClient> = sharedSkuDetails.firstOrError()

    /**
     * Queries the details of the given SKUs as subscriptions and as in-app items, and adds them to
     * the SKU details map.
     */
    fun fetchSkuDetails(skus: List<String>): Completable =
        client().flatMap { billingClient ->
            querySkuDetails(billingClient, skus, BillingClient.SkuType.SUBS)
                .zipWith(querySkuDetails(billingClient, skus, BillingClient.SkuType.INAPP)) { subs, inApp ->
                    subs + inApp
                }
        }.doOnSuccess { skuDetailsList ->
            skuDetailsSubject.onNext(skuDetailsSubject.value.orEmpty() + skuDetailsList.associateBy { it.sku })
        }.ignoreElement()

    private fun querySkuDetails(billingClient: BillingClient, skus: List<String>, skuType: String): Single<List<SkuDetails>> =
        Single.create { emitter ->
            val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(skuDetailsList ?: emptyList())
                } else {
                    emitter.tryOnError(BillingException(billingResult, "querySkuDetails failed"))
                }
            }
        }

    /**
     * Queries the owned subscriptions and in-app items and sends them on [purchasesObservable].
     */
    fun observePurchases(): Completable =
        client().flatMap { billingClient ->
            queryPurchases(billingClient, BillingClient.SkuType.SUBS)
                .zipWith(queryPurchases(billingClient, BillingClient.SkuType.INAPP)) { subs, inApp ->
                    subs + inApp
                }
        }.doOnSuccess { purchasesSubject.onNext(it) }.ignoreElement()

    private fun queryPurchases(billingClient: BillingClient, skuType: String): Single<List<Purchase>> =
        Single.create { emitter ->
            billingClient.queryPurchasesAsync(skuType) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(purchases)
                } else {
                    emitter.tryOnError(BillingException(billingResult, "queryPurchases failed"))
                }
            }
        }

    fun acknowledgePurchase(purchaseToken: String): Completable =
        client().flatMapCompletable { billingClient ->
            Completable.create { emitter ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                billingClient.acknowledgePurchase(params) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onComplete()
                    } else {
                        emitter.tryOnError(BillingException(billingResult, "acknowledgePurchase failed"))
                    }
                }
            }
        }

    /**
     * Starts the Play purchase screen; the outcome arrives through [purchasesUpdatedListener].
     */
    fun launchBilling(activity: Activity, billingParams: TileBillingParams): Completable =
        client().observeOn(schedulerProvider.mainThread()).flatMapCompletable { billingClient ->
            Completable.fromAction {
                val billingResult: BillingResult = billingClient.launchBillingFlow(activity, billingParams.billingFlowParams)
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw BillingException(billingResult, "launchBillingFlow failed for ${billingParams.sku}")
                }
            }
        }
}
