/*
 * Dagger factory for SkuHelper. The graph calls create once with three providers and then get for
 * each request. newInstance is the plain constructor call that get delegates to.
 */
package com.garnoto.tile.billing;

import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import javax.inject.Provider;

public final class SkuHelper_Factory implements Provider {
  /**
   * The factory holds providers rather than their values, so each dependency is resolved late, at
   * every get.
   */
  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  private final Provider<BillingDelegate> billingDelegateProvider;

  public SkuHelper_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<BillingDelegate> billingDelegateProvider) {
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.billingDelegateProvider = billingDelegateProvider;
  }

  @Override
  public SkuHelper get() {
    // Reads all three providers on every call, so each get builds a new SkuHelper from whatever
    // they return at that moment.
    return newInstance(subscriptionDelegateProvider.get(), subscriptionFeatureManagerProvider.get(), billingDelegateProvider.get());
  }

  public static SkuHelper_Factory create(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<BillingDelegate> billingDelegateProvider) {
    return new SkuHelper_Factory(subscriptionDelegateProvider, subscriptionFeatureManagerProvider, billingDelegateProvider);
  }

  public static SkuHelper newInstance(SubscriptionDelegate subscriptionDelegate,
      SubscriptionFeatureManager subscriptionFeatureManager, BillingDelegate billingDelegate) {
    // Arguments go in constructor order: subscription delegate, feature manager, billing delegate.
    return new SkuHelper(subscriptionDelegate, subscriptionFeatureManager, billingDelegate);
  }
}
