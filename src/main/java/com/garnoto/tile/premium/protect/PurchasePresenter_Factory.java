/*
 * Assembles a PurchasePresenter from eleven injected providers: context, billing, SKU helper,
 * subscription, app policies, purchase analytics logger, subscription logger, a
 * PurchaseScreenProvider, LeftBehindHeimdall, LIR feature manager and feature catalog. The
 * constructor only stores the providers, and the static create forwards to it. get resolves all
 * eleven and builds a new presenter each time.
 */
package com.garnoto.tile.premium.protect;

import android.content.Context;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider;
import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionLogger;

import javax.inject.Provider;

public final class PurchasePresenter_Factory implements Provider {
    public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    public final Provider<BillingDelegate> billingDelegateProvider;
    /**
     * The Context is resolved on each get call. Which Context it yields is set by the binding, not
     * here.
     */
    public final Provider<Context> contextProvider;
    public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;
    public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;
    public final Provider<LirFeatureManager> lirFeatureManagerProvider;
    public final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;
    /**
     * Despite its name, this field is a javax Provider wrapping a PurchaseScreenProvider, and get
     * unwraps it once per call.
     */
    public final Provider<PurchaseScreenProvider> purchaseScreenProvider;
    public final Provider<SkuHelper> skuHelperProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<SubscriptionLogger> subscriptionLoggerProvider;

    /**
     * Positional order matters: provider through provider11 map to context, billing, SKU helper,
     * subscription, app policies, purchase analytics logger, subscription logger, purchase screen
     * provider, LeftBehindHeimdall, LIR feature manager and feature catalog. get passes values to
     * the presenter in this order, not in the alphabetical field order.
     */
    public PurchasePresenter_Factory(Provider<Context> provider, Provider<BillingDelegate> provider2, Provider<SkuHelper> provider3, Provider<SubscriptionDelegate> provider4, Provider<AppPoliciesDelegate> provider5, Provider<PurchaseAnalyticsLogger> provider6, Provider<SubscriptionLogger> provider7, Provider<PurchaseScreenProvider> provider8, Provider<LeftBehindHeimdall> provider9, Provider<LirFeatureManager> provider10, Provider<FeatureCatalogDelegate> provider11) {
        this.contextProvider = provider;
        this.billingDelegateProvider = provider2;
        this.skuHelperProvider = provider3;
        this.subscriptionDelegateProvider = provider4;
        this.appPoliciesDelegateProvider = provider5;
        this.purchaseAnalyticsLoggerProvider = provider6;
        this.subscriptionLoggerProvider = provider7;
        this.purchaseScreenProvider = provider8;
        this.leftBehindHeimdallProvider = provider9;
        this.lirFeatureManagerProvider = provider10;
        this.featureCatalogDelegateProvider = provider11;
    }

    /**
     * Static entry point that forwards its eleven arguments unchanged, in the same order, to the
     * constructor.
     */
    public static PurchasePresenter_Factory create(Provider<Context> provider, Provider<BillingDelegate> provider2, Provider<SkuHelper> provider3, Provider<SubscriptionDelegate> provider4, Provider<AppPoliciesDelegate> provider5, Provider<PurchaseAnalyticsLogger> provider6, Provider<SubscriptionLogger> provider7, Provider<PurchaseScreenProvider> provider8, Provider<LeftBehindHeimdall> provider9, Provider<LirFeatureManager> provider10, Provider<FeatureCatalogDelegate> provider11) {
        return new PurchasePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every get resolves all eleven providers before constructing. An exception from any
        // provider aborts creation, and no presenter is returned.
        return new PurchasePresenter(this.contextProvider.get(), this.billingDelegateProvider.get(), this.skuHelperProvider.get(), this.subscriptionDelegateProvider.get(), this.appPoliciesDelegateProvider.get(), this.purchaseAnalyticsLoggerProvider.get(), this.subscriptionLoggerProvider.get(), this.purchaseScreenProvider.get(), this.leftBehindHeimdallProvider.get(), this.lirFeatureManagerProvider.get(), this.featureCatalogDelegateProvider.get());
    }
}
