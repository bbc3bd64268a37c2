/*
 * Supplies PurchaseAnalyticsLogger instances for injection from four providers: a subscription
 * delegate, a feature catalog delegate, a LirFeatureManager and a PurchaseScreenProvider. The
 * constructor stores the providers unchanged, and they are resolved only when get() is called.
 */
package com.garnoto.tile.premium;

import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider;
import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class PurchaseAnalyticsLogger_Factory implements Provider {
  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;

  public final Provider<LirFeatureManager> lirFeatureManagerProvider;

  /**
   * Although this field is named purchaseScreenProvider, it is a javax Provider that wraps a
   * PurchaseScreenProvider, so calling get() on it returns a PurchaseScreenProvider instance.
   */
  public final Provider<PurchaseScreenProvider> purchaseScreenProvider;

  public PurchaseAnalyticsLogger_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider,
      Provider<LirFeatureManager> lirFeatureManagerProvider,
      Provider<PurchaseScreenProvider> purchaseScreenProvider) {
    // Assignments only; no dependency is created or checked for null at construction time.
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.featureCatalogDelegateProvider = featureCatalogDelegateProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.purchaseScreenProvider = purchaseScreenProvider;
  }

  @Override
  public Object get() {
    // All four dependencies are resolved in constructor order on every call, and a new logger is
    // returned each time.
    return new PurchaseAnalyticsLogger(subscriptionDelegateProvider.get(), featureCatalogDelegateProvider.get(), lirFeatureManagerProvider.get(), purchaseScreenProvider.get());
  }
}
