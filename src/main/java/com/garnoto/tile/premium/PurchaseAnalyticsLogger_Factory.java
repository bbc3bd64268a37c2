package com.garnoto.tile.premium;

import com.garnoto.tile.premium.purchase.PurchaseScreenProvider;
import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class PurchaseAnalyticsLogger_Factory implements Provider {
  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;

  /**
   * The field name repeats the type name PurchaseScreenProvider without adding another suffix. It
   * holds a provider of PurchaseScreenProvider, not a PurchaseScreenProvider itself.
   */
  public final Provider<PurchaseScreenProvider> purchaseScreenProvider;

  public PurchaseAnalyticsLogger_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider,
      Provider<PurchaseScreenProvider> purchaseScreenProvider) {
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.featureCatalogDelegateProvider = featureCatalogDelegateProvider;
    this.purchaseScreenProvider = purchaseScreenProvider;
  }

  @Override
  public Object get() {
    // All three dependencies are resolved in constructor order on every call, and a new logger is
    // returned each time.
    return new PurchaseAnalyticsLogger(subscriptionDelegateProvider.get(), featureCatalogDelegateProvider.get(), purchaseScreenProvider.get());
  }
}
