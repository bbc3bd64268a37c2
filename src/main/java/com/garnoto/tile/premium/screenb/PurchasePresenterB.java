/*
 * Drives a two-plan premium purchase screen that is split into a header view and a purchase view.
 * It keeps track of which plan is selected and relays billing events to whichever views are
 * attached. When the header view is attached it receives the plan selection, button text, prices
 * and the redeem chevron state. The purchase view registers the shared billing listener, so
 * attachPurchaseView and detachViews must be called in pairs, or the listener stays on the billing
 * delegate. Prices are computed again whenever the listener reports that SKU details have loaded.
 * Outside the attach methods, each view call checks for null, so events after detachViews are
 * dropped.
 */
package com.garnoto.tile.premium.screenb;

import android.support.annotation.StringRes;

import com.garnoto.tile.R;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.BillingListener;
import com.garnoto.tile.billing.BillingPrice;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

class PurchasePresenterB {

    private final BillingDelegate billingDelegate;
    private final SkuHelper skuHelper;
    private final SubscriptionDelegate subscriptionDelegate;
    private final PurchaseAnalyticsLogger analyticsLogger;
    private final AppPoliciesDelegate appPoliciesDelegate;
    private SubscriptionFeatureManager subscriptionFeatureManager;
    /**
     * Null until attachHeaderView runs, and null again after detachViews.
     */
    private PurchaseHeaderMvpB.View headerView;
    /**
     * Null until attachPurchaseView runs, and null again after detachViews.
     */
    private PurchaseMvpB.View purchaseView;

    /**
     * A single listener instance is passed to addListener, removeListener and purchase, so the
     * object that is removed is the same one that was registered.
     */
    private final BillingListener billingListener = new BillingListenerImpl();
    /**
     * Starts on the annual plan; getPlanType maps true to 0 and false to 1, and skuHelper.getSku
     * receives the flag directly.
     */
    private boolean yearSelected = true;

    PurchasePresenterB(BillingDelegate billingDelegate, SkuHelper skuHelper,
                       SubscriptionDelegate subscriptionDelegate,
                       PurchaseAnalyticsLogger purchaseAnalyticsLogger,
                       AppPoliciesDelegate appPoliciesDelegate,
                       SubscriptionFeatureManager subscriptionFeatureManager) {
        this.billingDelegate = billingDelegate;
        this.skuHelper = skuHelper;
        this.subscriptionDelegate = subscriptionDelegate;
        this.analyticsLogger = purchaseAnalyticsLogger;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.subscriptionFeatureManager = subscriptionFeatureManager;
    }

    public void attachHeaderView(PurchaseHeaderMvpB.View view) {
        headerView = view;

        if (yearSelected)
            view.selectMonthly();
        else
            view.selectAnnual();

        // The title depends on the premium state read at this moment; nothing in this class sets
        // it again later.
        view.setPurchaseButtonText(getHeaderTitle());
        // Runs with whatever prices the billing delegate holds now; onSkuDetailsLoaded repeats it
        // later, but only while attachPurchaseView has the listener registered.
        updatePrices();

        view.setRedeemChevronVisible(subscriptionFeatureManager.isRedeemEnabled());
    }

    public void attachPurchaseView(PurchaseMvpB.View view) {
        purchaseView = view;
        billingDelegate.addListener(billingListener);
        view.setPurchaseButtonText(getHeaderTitle());
    }

    public void detachViews() {
        billingDelegate.removeListener(billingListener);
        headerView = null;
        purchaseView = null;
    }

    public void onResume() {
        appPoliciesDelegate.checkPolicies();
    }

    /**
     * Returns without logging for users who are already premium. Otherwise it logs the click with
     * the current plan type and starts billing for the selected plan's SKU, with results reported
     * to the shared listener.
     */
    public void startPurchase(String eventId, String triggerName) {
        boolean isSubscriptionActive = subscriptionDelegate.isPremium();
        if (isSubscriptionActive) return;

        int planType = getPlanType();
        analyticsLogger.logPurchaseClicked(planType, eventId, triggerName, "purchase_screen_B");

        String sku = skuHelper.getSku(yearSelected);
        billingDelegate.purchase(sku, billingListener);
    }

    public int getPlanType() {
        return yearSelected ? 0 : 1;
    }

    /**
     * Returns early when this plan is already chosen, so the header animation does not replay; the
     * flag changes even with no header attached, and the next attachHeaderView reads it.
     */
    public void selectYearly() {
        if (yearSelected) {
            return;
        }

        yearSelected = true;
        if (headerView != null) {
            headerView.selectMonthlyAnimated();
        }
    }

    public void selectMonthly() {
        if (!yearSelected) {
            return;
        }

        yearSelected = false;
        if (headerView != null) {
            headerView.selectAnnualAnimated();
        }
    }

    /**
     * Premium users get the premium-status string; everyone else gets the purchase title.
     */
    @StringRes
    private int getHeaderTitle() {
        if (subscriptionDelegate.isPremium()) {
            return R.string.term_true_premium;
        } else {
            return R.string.purchase_premium_plan_title;
        }
    }

    /**
     * Reads both plan prices, floors the percentage saved against twelve monthly payments, and
     * rounds the annual price per month to cents. Example: annual 40.00 and monthly 5.00 give 1 -
     * 40/60 = 0.333, floored to 33, and 40 / 12 = 3.333, rounded to 3.33 in the annual currency.
     */
    private void updatePrices() {
        String annualSku = skuHelper.getSku(true);
        String monthlySku = skuHelper.getSku(false);

        BillingPrice annualPrice = billingDelegate.getPrice(annualSku);
        BillingPrice monthlyPrice = billingDelegate.getPrice(monthlySku);

        // Percentage saved by the annual plan compared to twelve monthly payments
        int monthlySavings = (int) Math.floor((1.0 - annualPrice.getAmount() / (monthlyPrice.getAmount() * 12.0)) * 100.0);
        double amount = Math.round(annualPrice.getAmount() * 100.0 / 12.0) / 100.0;
        BillingPrice annualPerMonthPrice = new BillingPrice(amount, annualPrice.getCurrencyCode());

        if (headerView != null) {
            headerView.setPrices(annualPerMonthPrice, monthlyPrice, monthlySavings);
        }
    }

    /**
     * Forwards billing events into the presenter; it reads the presenter's view fields, so it acts
     * only on views that are attached when the event arrives.
     */
    private class BillingListenerImpl implements BillingListener {

        @Override
        public void onSkuDetailsLoaded() {
            updatePrices();
        }

        @Override
        public void onBillingUnavailable() {
            if (purchaseView != null) {
                purchaseView.hideLoading();
            }
        }

    }

    /**
     * Logs the click and shows loading only while the purchase view is attached; with no view, the
     * click is neither logged nor acted on.
     */
    public void redeemPremium(String eventId, String triggerName) {
        if (purchaseView != null) {
            analyticsLogger.logRedeemClicked(getPlanType(), eventId, triggerName, "redeem_premium");
            purchaseView.showLoading();
        }
    }

}
