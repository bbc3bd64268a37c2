/*
 * Uploads each pending purchase to the subscription endpoint, one request at a time, and
 * acknowledges successful ones through the billing delegate. A successful response marks the
 * purchase uploaded, and so does a 400 or 409. Any other failure, including an IOException turned
 * into an error response, leaves the purchase pending so a later run sends it again. Listeners get
 * onPurchasesPosted after at least one success and onPurchasePostFailed after any failure. The
 * returned string becomes the job result in PostTilePurchaseJob.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.network.TileCallbackKt;
import com.garnoto.tile.subscription.api.SubscriptionApi;
import com.pelsaza.android.data.db.TilePurchaseRepository;
import com.pelsaza.android.data.sharedprefs.types.PremiumSubscription;
import com.pelsaza.android.data.table.TilePurchase;
import com.pelsaza.android.network.NetworkDelegate;

import java.io.IOException;
import java.util.Collection;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Posts all purchases in {@link TilePurchaseRepository} that are not yet marked as uploaded to the API.
 * Successful purchases are acknowledged and marked as uploaded.
 * Failed purchases are either kept for a retry or marked as uploaded,
 * depending on the failure type.
 */
public class PurchaseApiHelper {

    public final SubscriptionApi subscriptionApi;
    public final TilePurchaseRepository purchaseRepository;
    public final SubscriptionListeners subscriptionListeners;
    public final BillingDelegate billingDelegate;

    public PurchaseApiHelper(
            TilePurchaseRepository purchaseRepository,
            SubscriptionApi subscriptionApi,
            SubscriptionListeners subscriptionListeners,
            BillingDelegate billingDelegate
    ) {
        this.purchaseRepository = purchaseRepository;
        this.subscriptionApi = subscriptionApi;
        this.subscriptionListeners = subscriptionListeners;
        this.billingDelegate = billingDelegate;
    }

    /**
     * Returns "SUCCESS" when nothing failed, "FAIL_RETRY" when at least one failure is retryable,
     * and otherwise "FAIL_NORETRY". Example: one success, one 409 and one 500 give successCount 1,
     * failedCount 2 and retryCount 1, so both listener callbacks fire and the result is
     * "FAIL_RETRY".
     */
    public final String postPurchases() {
        int successCount = 0;
        int retryCount = 0;
        int failedCount = 0;
        Collection<TilePurchase> pendingPurchases = purchaseRepository.getPurchasesNotMarkedAsUploaded();
        // An empty backlog counts as success, so the job finishes without contacting the server or
        // notifying listeners.
        if (pendingPurchases.size() == 0)
            return "SUCCESS";
        for (TilePurchase purchase : pendingPurchases) {
            boolean shouldUpdateDb = true;
            Timber.i("postPurchase: sku=" + purchase.getSku() + " token=" + purchase.getToken());

            // The user UUID and signed header fields are fetched again for every purchase, so each
            // request carries its own timestamp and signature.
            String userUuid = subscriptionApi.getAuthenticationDelegate().getUserUuid();
            NetworkDelegate.RequiredHeaderFields headerFields = subscriptionApi.getHeaderFields("%s/subscriptions/%s/", userUuid);
            Response<PremiumSubscription> response;
            try {
                response = subscriptionApi.apiService.postPurchase(headerFields.getClientUuid(), headerFields.getTimestamp(),
                        headerFields.getSignature(), userUuid, purchase.getToken(), subscriptionApi.paymentProvider,
                        purchase.getSku()).execute();
            } catch (IOException e) {
                // Converting the exception into an error response sends network errors through the
                // same status-code check as HTTP failures, instead of ending the loop.
                response = TileCallbackKt.toErrorResponse(e);
            }
            if (response.isSuccessful()) {
                PremiumSubscription premiumSubscription = response.body();
                Timber.w("postPurchase success: sku=" + purchase.getSku());

                //acknowledge purchase on success
                billingDelegate.acknowledgePurchase(purchase.getToken());
                successCount++;

            } else {
                failedCount++;
                boolean shouldRetry;
                int statusCode = response.raw().code();
                // 400 and 409 are treated as permanent, so the purchase is still marked as
                // uploaded below and will not be sent again.
                if (statusCode == 400 || statusCode == 409) {
                    shouldRetry = false;
                } else {
                    shouldRetry = true;
                    retryCount++;
                }
                // The error body is read only for the log line; if reading it fails, the empty
                // string is kept.
                String bodyString = "";
                try {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        bodyString = body.string();
                    }
                } catch (IOException ignored) {
                }
                if (shouldRetry) {
                    Timber.w("postPurchase failure retry: " + statusCode + " " + bodyString);
                } else {
                    Timber.w("postPurchase failure no retry: " + statusCode + " " + bodyString);
                }
                // Retryable failures skip markPurchaseAsUploaded, which keeps the purchase in
                // getPurchasesNotMarkedAsUploaded for the next run.
                shouldUpdateDb = !shouldRetry;
            }

            if (shouldUpdateDb) {
                purchaseRepository.markPurchaseAsUploaded(purchase);
            }
        }
        if (successCount > 0) {
            for (SubscriptionListener listener : subscriptionListeners.getIterable()) {
                listener.onPurchasesPosted();
            }
        }
        Timber.w("postPurchase successCount=" + successCount + ", retryCount=" + retryCount
                + ", failedCount=" + failedCount);

        // failedCount includes both kinds of failure, so retryCount alone decides between the
        // retry and no-retry results.
        if (failedCount == 0) {
            return "SUCCESS";
        } else if (retryCount > 0) {
            for (SubscriptionListener listener : subscriptionListeners.getIterable()) listener.onPurchasePostFailed();
            return "FAIL_RETRY";
        } else {
            for (SubscriptionListener listener : subscriptionListeners.getIterable()) listener.onPurchasePostFailed();
            return "FAIL_NORETRY";
        }
    }
}
