/*
 * Builds IntroPurchasePresenter for dependency injection. The five providers are stored at
 * construction, and each get() pulls one value from every provider and passes them to newInstance
 * in the presenter's constructor order. newInstance can also be called directly with dependencies
 * already in hand.
 */
package com.garnoto.tile.premium.intropurchase;

import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.premium.PurchaseAnalyticsLogger;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionLogger;

import javax.inject.Provider;

/**
 * Implements the raw Provider, so get() returns Object and callers cast the result to
 * IntroPurchasePresenter.
 */
public final class IntroPurchasePresenter_Factory implements Provider {
  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
  public final Provider<BillingDelegate> billingDelegateProvider;
  public final Provider<SkuHelper> skuHelperProvider;
  public final Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider;
  public final Provider<SubscriptionLogger> subscriptionLoggerProvider;

  public IntroPurchasePresenter_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<BillingDelegate> billingDelegateProvider, Provider<SkuHelper> skuHelperProvider,
      Provider<PurchaseAnalyticsLogger> purchaseAnalyticsLoggerProvider,
      Provider<SubscriptionLogger> subscriptionLoggerProvider) {
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.billingDelegateProvider = billingDelegateProvider;
    this.skuHelperProvider = skuHelperProvider;
    this.purchaseAnalyticsLoggerProvider = purchaseAnalyticsLoggerProvider;
    this.subscriptionLoggerProvider = subscriptionLoggerProvider;
  }

  @Override
  public Object get() {
    // Each call asks every provider again, so whether two presenters share a dependency depends
    // only on how that provider is scoped.
    return newInstance(subscriptionDelegateProvider.get(), billingDelegateProvider.get(),
        skuHelperProvider.get(), purchaseAnalyticsLoggerProvider.get(), subscriptionLoggerProvider.get());
  }

  public static IntroPurchasePresenter newInstance(SubscriptionDelegate subscriptionDelegate,
      BillingDelegate billingDelegate, SkuHelper skuHelper,
      PurchaseAnalyticsLogger purchaseAnalyticsLogger, SubscriptionLogger subscriptionLogger) {
    // Argument order must match the presenter's constructor: subscription delegate, billing
    // delegate, SKU helper, then the two loggers.
    return new IntroPurchasePresenter(subscriptionDelegate, billingDelegate, skuHelper,
        purchaseAnalyticsLogger, subscriptionLogger);
  }
}
