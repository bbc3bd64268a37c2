/*
 * Dagger factory that builds a new PurchasePresenterB each time it is asked, taking one instance
 * from each of six providers. The constructor only stores the providers, so dependencies are
 * resolved when get or createPresenter runs, not when the factory is created. create is a static
 * entry point that takes the same arguments in the same order as the constructor.
 */
package com.garnoto.tile.premium.screenb;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePresenterB_Factory implements Factory<PurchasePresenterB> {
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * assignments in the constructor tie each provider to its field.
     */
    private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
    private final Provider<BillingDelegate> billingDelegateProvider;
    private final Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider;
    private final Provider<SkuHelper> skuHelperProvider;
    private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

    public PurchasePresenterB_Factory(Provider<BillingDelegate> billingDelegateProvider,
                                      Provider<SkuHelper> skuHelperProvider,
                                      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
                                      Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider,
                                      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
                                      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
        this.billingDelegateProvider = billingDelegateProvider;
        this.skuHelperProvider = skuHelperProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
        this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    }

    @Override
    public PurchasePresenterB get() {
        return createPresenter();
    }

    public PurchasePresenterB createPresenter() {
        // The argument order must match the PurchasePresenterB constructor: billing, SKU helper,
        // subscription, analytics logger, app policies, feature manager. All six types differ, so
        // a swapped pair fails to compile instead of silently mixing dependencies.
        return new PurchasePresenterB(billingDelegateProvider.get(),
                skuHelperProvider.get(),
                subscriptionDelegateProvider.get(),
                analyticsLoggerProvider.get(),
                appPoliciesDelegateProvider.get(),
                subscriptionFeatureManagerProvider.get());
    }

    /**
     * Returns the factory as the Factory interface, so callers depend only on get.
     */
    public static Factory<PurchasePresenterB> create(Provider<BillingDelegate> billingDelegateProvider,
                                                     Provider<SkuHelper> skuHelperProvider,
                                                     Provider<SubscriptionDelegate> subscriptionDelegateProvider,
                                                     Provider<PurchaseAnalyticsLogger> analyticsLoggerProvider,
                                                     Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
                                                     Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
        return new PurchasePresenterB_Factory(billingDelegateProvider,
                skuHelperProvider,
                subscriptionDelegateProvider,
                analyticsLoggerProvider,
                appPoliciesDelegateProvider,
                subscriptionFeatureManagerProvider);
    }
}
