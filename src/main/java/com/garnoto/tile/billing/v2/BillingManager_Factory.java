/*
 * Builds a BillingManager from injected billing dependencies. The constructor stores five
 * providers and resolves none of them. Each get() call looks the dependencies up and constructs a
 * new manager from the billing client wrapper, the SKU provider and the purchase repository.
 */
package com.garnoto.tile.billing.v2;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionLogger;
import com.pelsaza.android.billing.BillingClientWrapper;
import com.pelsaza.android.billing.skus.SkuProvider;
import com.pelsaza.android.data.db.TilePurchaseRepository;

import javax.inject.Provider;

public final class BillingManager_Factory implements Provider {
   public final Provider<BillingClientWrapper> billingClientWrapperProvider;
   public final Provider<SkuProvider> skuProviderProvider;
   public final Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider;
   public final Provider<SubscriptionLogger> subscriptionLoggerProvider;
   public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

   /**
    * Stores the providers without calling them, so a failing binding only surfaces when get()
    * runs.
    */
   public BillingManager_Factory(Provider<BillingClientWrapper> billingClientWrapperProvider, Provider<SkuProvider> skuProviderProvider, Provider<TilePurchaseRepository> tilePurchaseRepositoryProvider, Provider<SubscriptionLogger> subscriptionLoggerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
      this.billingClientWrapperProvider = billingClientWrapperProvider;
      this.skuProviderProvider = skuProviderProvider;
      this.tilePurchaseRepositoryProvider = tilePurchaseRepositoryProvider;
      this.subscriptionLoggerProvider = subscriptionLoggerProvider;
      this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
   }

   /**
    * The manager constructor takes its three arguments in this order: billing client wrapper, SKU
    * provider, purchase repository. A provider that throws stops the build before the manager
    * exists.
    */
   @Override
   public Object get() {
      // Each provider is called once per get(), so whether two managers share one
      // BillingClientWrapper depends only on how that provider is bound.
      BillingClientWrapper billingClientWrapper = this.billingClientWrapperProvider.get();
      SkuProvider skuProvider = this.skuProviderProvider.get();
      TilePurchaseRepository tilePurchaseRepository = this.tilePurchaseRepositoryProvider.get();
      SubscriptionLogger subscriptionLogger = this.subscriptionLoggerProvider.get();
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate = this.tileEventAnalyticsDelegateProvider.get();
      return new BillingManager(billingClientWrapper, skuProvider, tilePurchaseRepository);
   }
}
