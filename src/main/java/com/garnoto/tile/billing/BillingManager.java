/*
 * Drives subscription purchases through the billing library. It builds one BillingClient lazily,
 * connects on demand, caches sku prices, checks existing subscriptions before launching a purchase
 * flow, and fans results out through billingListeners. Any work that needs a connection goes
 * through runWhenConnected: when connected it hands the work to the executor, otherwise it
 * connects first and retries once setup reports OK. A disconnect clears billingConnected, so the
 * next request reconnects. The awaitingPurchaseResult flag links startBillingFlow to
 * BillingPurchaseListener, so only the first successful purchase update after a launch reaches
 * listeners.
 */
package com.garnoto.tile.billing;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garnoto.tile.R;
import com.garnoto.tile.fabric.AnswersLogger;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class BillingManager implements BillingDelegate {

    private static final String TAG = BillingManager.class.getName();

    private final Activity activity;
    private final BillingClientFactory billingClientFactory;
    private final SubscriptionFeatureManager subscriptionFeatureManager;
    private final BillingListeners billingListeners;
    private final Executor executor;
    private final DateProvider dateProvider;
    private final AnswersLogger answersLogger;
    private final Handler handler;
    private final TileEventAnalyticsDelegate eventAnalyticsDelegate;

    /**
     * Passed to the factory when the client is first built, so every purchase update from
     * billingClient arrives in BillingPurchaseListener.
     */
    final PurchasesUpdatedListener purchaseListener = new BillingPurchaseListener();
    private final SkuDetailsResponseListener skuDetailsListener = new SkuDetailsListener();
    private final Object clientLock = new Object();
    /**
     * Filled by SkuDetailsListener and read by getPrice. Keyed by sku, with amounts already
     * converted from micros to whole currency units.
     */
    private final Map<String, BillingPrice> priceCache = new HashMap<>();

    /**
     * Null until the first getBillingClient call, which creates it under clientLock. The same
     * client is then reused for every connection and query.
     */
    private BillingClient billingClient;

    /**
     * Set true only when setup finishes with OK, and false on disconnect. It decides whether
     * runWhenConnected runs work at once or connects first.
     */
    boolean billingConnected = false;
    /**
     * Volatile because startBillingFlow writes it on the executor while BillingPurchaseListener
     * reads and clears it in the purchase callback.
     */
    private volatile boolean awaitingPurchaseResult;
    /**
     * Reset and then refilled by each queryActiveSubscription call; startBillingFlow reads it
     * right after that query.
     */
    private volatile Purchase activeSubscription;


    /**
     * Building the manager starts a connection at once and queues the price query. If the
     * subscription feature is disabled, nothing is queued and getPrice keeps returning fallback
     * prices.
     */
    BillingManager(Activity activity, BillingClientFactory billingClientFactory, SubscriptionFeatureManager subscriptionFeatureManager, Executor executor, BillingListeners billingListeners, DateProvider dateProvider, AnswersLogger answersLogger, Handler handler, TileEventAnalyticsDelegate eventAnalyticsDelegate) {
        this.activity = activity;
        this.billingClientFactory = billingClientFactory;
        this.subscriptionFeatureManager = subscriptionFeatureManager;
        this.executor = executor;
        this.billingListeners = billingListeners;
        this.dateProvider = dateProvider;
        this.answersLogger = answersLogger;
        this.handler = handler;
        this.eventAnalyticsDelegate = eventAnalyticsDelegate;

        // Connect to prefetch data for later.
        runWhenConnected(this::querySkuDetails);
    }

    @Override
    public void addListener(BillingListener listener) {
        billingListeners.registerListener(listener);
    }

    @Override
    public void removeListener(BillingListener listener) {
        billingListeners.unregisterListener(listener);
    }

    @Override
    public void startPurchase(String sku, BillingListener listener) {
        // With the feature disabled, the call returns before the listener is registered. A
        // registered listener stays registered after the purchase until the caller removes it.
        if(!subscriptionFeatureManager.isFeatureEnabled()) {
            return;
        }
        if (listener != null) {
            addListener(listener);
        }
        // The flow runs on the executor once connected. If setup fails with BILLING_UNAVAILABLE,
        // listeners get onBillingUnavailable; with any other failure code the request is dropped
        // without notice.
        runWhenConnected(() -> startBillingFlow(activity, sku));
    }

    @Override
    public BillingPrice getPrice(String sku) {
        // Cached prices win once sku details have loaded. Otherwise a sku in getMonthlySkus() gets
        // 2.99 USD, and any other sku, including an unknown one, gets 29.99 USD.
        if (priceCache.containsKey(sku)) {
            return priceCache.get(sku);
        }

        // Fallback prices while sku details are not loaded
        if (subscriptionFeatureManager.getMonthlySkus().contains(sku)) {
            return new BillingPrice(2.99, "USD");
        }
        return new BillingPrice(29.99, "USD");
    }

    private void startBillingFlow(Activity activity, String sku) {
        // If the subscription query fails, no flow is launched and a toast is posted through
        // handler instead of shown from the executor.
        if (!queryActiveSubscription()) {
            handler.post(this::showBillingUnavailableToast);
            return;
        }
        String type = BillingClient.SkuType.SUBS;
        // Test skus are launched as in-app items and skip the active-subscription check below.
        if (sku.contains("android.test.")) {
            type = BillingClient.SkuType.INAPP;
        } else if (activeSubscription != null) {
            // An active subscription that no longer auto-renews, but is still inside its 31-day
            // window, blocks a new purchase and only shows a toast.
            if (!activeSubscription.isAutoRenewing()) {
                handler.post(this::showAlreadySubscribedToast);
                return;
            }
            // Replacing the current sku.
            sku = activeSubscription.getSku();
        }

        // Set before launching, so the purchase update caused by this launch passes the check in
        // BillingPurchaseListener.
        awaitingPurchaseResult = true;
        MasterLog.w(TAG, "startBillingFlow() sku: " + sku);

        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSku(sku).setType(type).build();
        int responseCode = getBillingClient().launchBillingFlow(activity, flowParams);
        MasterLog.w(TAG, "launchBillingFlow() responseCode: " + responseCode);

        // This code reports whether the flow launched, not whether the user paid; the actual
        // purchase arrives later through purchaseListener.
        handlePurchaseResult(sku, responseCode);
    }

    /**
     * Each call starts a new connection with its own state listener. On OK, r goes back through
     * runWhenConnected, which now sees billingConnected true and hands r to the executor. Result
     * codes other than OK and BILLING_UNAVAILABLE drop r without notifying anyone.
     */
    private void connectAndRun(Runnable r) {
        if(!subscriptionFeatureManager.isFeatureEnabled()) {
            return;
        }
        getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int resultCode) {
                MasterLog.v(TAG, "Billing service response: " + resultCode);
                if (resultCode == BillingClient.BillingResponse.OK) {
                    billingConnected = true;
                    runWhenConnected(r);
                } else if (resultCode == BillingClient.BillingResponse.BILLING_UNAVAILABLE) {
                    MasterLog.v(TAG, "Billing Unavailable");
                    billingListeners.notifyBillingUnavailable();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingConnected = false;
                MasterLog.v(TAG, "Billing service disconnected");
            }
        });
    }

    private void runWhenConnected(Runnable runnable) {
        if (billingConnected) {
            executor.execute(runnable);
        } else {
            connectAndRun(runnable);
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Wraps the raw purchase so listeners only see its token and sku.
        TilePurchaseImpl purchased = new TilePurchaseImpl(purchase);
        billingListeners.notifyPurchase(purchased);
    }

    private void handlePurchaseResult(String sku, int responseCode) {
        // Every non-OK launch code is logged for analytics, including codes the switch below
        // ignores.
        if (responseCode != BillingClient.BillingResponse.OK) {
            eventAnalyticsDelegate.logPurchaseError(responseCode);
        }

        // For example, ITEM_ALREADY_OWNED is logged as an error and then fires onItemAlreadyOwned,
        // while OK logs checkout for the sku and fires onPurchaseCompleted. Codes with no case
        // here are only logged.
        switch (responseCode) {
            case BillingClient.BillingResponse.OK:
                answersLogger.logStartCheckout(sku);
                billingListeners.notifyPurchaseCompleted();
                break;
            case BillingClient.BillingResponse.ITEM_UNAVAILABLE:
                billingListeners.notifyItemUnavailable();
                break;
            case BillingClient.BillingResponse.ITEM_ALREADY_OWNED:
                billingListeners.notifyItemAlreadyOwned();
                break;
        }
    }

    /**
     * Creation happens inside clientLock, so concurrent first calls build just one client.
     */
    private BillingClient getBillingClient() {
        synchronized (clientLock) {
            if (billingClient == null) {
                billingClient = billingClientFactory.buildClient(purchaseListener);
            }
        }
        return billingClient;
    }

    /**
     * Returns false only when the result is null or not OK, and in that case activeSubscription
     * stays null. An OK result with no active purchase returns true with activeSubscription null.
     */
    private boolean queryActiveSubscription() {
        Purchase.PurchasesResult result = getBillingClient().queryPurchases(BillingClient.SkuType.SUBS);
        activeSubscription = null;
        if (result == null || result.getResponseCode() != BillingClient.BillingResponse.OK) {
            MasterLog.v(TAG, "attemptToQueryActiveSubscription() failed");
            return false;
        }
        // When several purchases count as active, the last one in the list is kept.
        for (Purchase purchase : result.getPurchasesList()) {
            if (isSubscriptionActive(purchase)) {
                activeSubscription = purchase;
                MasterLog.v(TAG, "attemptToQueryActiveSubscription() hasSubscriptionSku: " + activeSubscription.getSku());
            }
        }
        return true;
    }

    /**
     * Worked example for a purchase that does not auto-renew, made 10 days ago: 10 days is
     * 864,000,000 ms, which is under the 2,678,400,000 ms of 31 days, so the purchase counts as
     * active. At 32 days it would not.
     */
    private boolean isSubscriptionActive(Purchase purchase) {
        if (purchase.isAutoRenewing()) {
            // is active subscription if auto renewing
            return true;
        }

        long purchaseTime = purchase.getPurchaseTime();
        long currentTime = dateProvider.getCurrentTimeMillis();
        long timeSincePurchase = currentTime - purchaseTime;
        long trialDuration = getTrialDuration(purchase.getSku());

        // Not auto renewing: only active while still within the period after purchase.
        return timeSincePurchase < trialDuration;
    }

    /**
     * A zero duration means a non-renewing purchase of that sku is never active, because elapsed
     * time since purchase is only below zero for a purchase time in the future.
     */
    private long getTrialDuration(String sku) {
        if (sku != null && sku.contains("without_free_trial")) {
            return 0;
        }
        // 31 × 24 × 60 × 60 × 1000 = 2,678,400,000 ms. The L suffix keeps the product in long
        // arithmetic.
        return 31L * 24 * 60 * 60 * 1000; // 31 days
    }

    /**
     * Asks for every sku from getSkuList as a subscription type. Results arrive asynchronously in
     * skuDetailsListener, which fills priceCache.
     */
    private void querySkuDetails() {
        List<String> skuList = subscriptionFeatureManager.getSkuList();
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS);

        getBillingClient().querySkuDetailsAsync(params.build(), skuDetailsListener);
    }

    private void showBillingUnavailableToast() {
        Toast.makeText(activity, R.string.billing_unavailable_error, Toast.LENGTH_LONG).show();
    }

    private void showAlreadySubscribedToast() {
        Toast.makeText(activity, R.string.already_purchased_subscription, Toast.LENGTH_LONG).show();
    }

    /**
     * A failed or empty-list response leaves priceCache unchanged and does not fire
     * onSkuDetailsLoaded.
     */
    private class SkuDetailsListener implements SkuDetailsResponseListener {
        @Override
        public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
            if (responseCode != BillingClient.BillingResponse.OK || skuDetailsList == null) {
                MasterLog.v(TAG, "onSkuDetailsResponse(): Failed to get sku details");
                return;
            }

            for (SkuDetails skuDetails : skuDetailsList) {
                String sku = skuDetails.getSku();
                // Prices come in micros: for example, 2,990,000 micros / 1e6 = 2.99.
                BillingPrice price = new BillingPrice(skuDetails.getPriceAmountMicros() / 1e6, skuDetails.getPriceCurrencyCode());
                priceCache.put(sku, price);
                MasterLog.v(TAG, "onSkuDetailsResponse(): sku=" + sku + ", price=" + price);
            }
            // Fired once per successful response, after all of its prices are cached.
            billingListeners.notifySkuDetailsLoaded();
        }
    }

    /**
     * Receives purchase updates from the client. Non-OK codes are only logged, and they leave
     * awaitingPurchaseResult set for the next update.
     */
    private class BillingPurchaseListener implements PurchasesUpdatedListener {
        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchaseList) {
            if (responseCode != BillingClient.BillingResponse.OK) {
                MasterLog.w(TAG, "onPurchasesUpdated(): resultCode: " + responseCode);
                return;
            }

            // Only notify if waiting for result.
            if (awaitingPurchaseResult) {
                // Cleared before handling, so a second OK update for the same launch falls into
                // the logging branch instead of notifying again.
                awaitingPurchaseResult = false;
                handlePurchases(purchaseList);
            } else {
                // Updates that no launch from here is waiting on are only logged with their sku
                // and package name, never sent to listeners.
                StringBuilder result = new StringBuilder();
                if (purchaseList != null) {
                    for (Purchase purchase : purchaseList) {
                        result.append("sku:").append(purchase.getSku()).append("package:").append(purchase.getPackageName());
                    }
                }
                MasterLog.v(TAG, "Not notifying for purchases " + result.toString());
            }
        }

        /**
         * A null list is only logged. Otherwise only purchases whose package name equals the fixed
         * string reach handlePurchase; all others are logged and skipped.
         */
        private void handlePurchases(List<Purchase> purchaseList) {
            if (purchaseList == null) {
                MasterLog.v(TAG, "onPurchasesUpdated(): response okay. no purchases");
            } else {
                for (Purchase purchase : purchaseList) {
                    MasterLog.v(TAG, "onPurchasesUpdated(): response okay. purchase=" + purchase.toString());
                    if ("com.garnoto.tile".equals(purchase.getPackageName())) {
                        handlePurchase(purchase);
                    }
                }
            }
        }
    }
}
