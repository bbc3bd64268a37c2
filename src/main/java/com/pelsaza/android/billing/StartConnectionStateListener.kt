/*
 * Bridges BillingClient's setup callbacks to the emitter from BillingClientWrapper.connect, so the
 * shared client stream carries the ready client or a BillingException.
 */
package com.pelsaza.android.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Emits the client once its setup finishes OK; a failed setup or a lost service ends the stream
 * with a [BillingException].
 */
class StartConnectionStateListener(
    private val emitter: ObservableEmitter<in BillingClient>,
    private val billingClient: BillingClient
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.i("onBillingSetupFinished: ${billingResult.toDebugString()}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // onNext without onComplete keeps the stream open, so the client stays shared until a
            // disconnect error or disposal.
            emitter.onNext(billingClient)
        } else {
            emitter.tryOnError(BillingException(billingResult, "startConnection failed"))
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.i("onBillingServiceDisconnected")
        // Built by hand so a disconnect fails with the same exception shape as a failed setup.
        val billingResult = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            .setDebugMessage("Billing service disconnected")
            .build()
        // tryOnError drops the error quietly if the stream has already ended or been disposed.
        emitter.tryOnError(BillingException(billingResult, "Billing service disconnected"))
    }
}
