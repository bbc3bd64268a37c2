/*
 * Dagger factory for BillingManager2. It holds five providers, and each get() takes one value from
 * each and passes them to newInstance, which calls the constructor, so every get() yields a new
 * manager. create wraps the constructor, and newInstance builds a manager from values already at
 * hand.
 */
package com.garnoto.tile.billing.v2;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionLogger;
import com.pelsaza.android.billing.BillingClientWrapper;
import com.pelsaza.android.billing.skus.SkuProvider;
import com.pelsaza.android.data.db.TilePurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManager2_Factory implements Factory<BillingManager2> {
    /**
     * Fields are declared in a different order from the constructor. The order that matters is the
     * parameter order shared by the constructor, create, get() and newInstance: billing client
     * wrapper, SKU provider, purchase repository, subscription logger, analytics delegate.
     */
    public final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
    public final Provider<BillingClientWrapper> billingClientWrapperProvider;
    public final Provider<TilePurchaseRepository> purchaseRepositoryProvider;
    /**
     * skuProvider is the Provider<SkuProvider> itself; its get() returns the SkuProvider passed to
     * the manager.
     */
    public final Provider<SkuProvider> skuProvider;
    public final Provider<SubscriptionLogger> subscriptionLoggerProvider;

    public BillingManager2_Factory(Provider<BillingClientWrapper> billingClientWrapperProvider, Provider<SkuProvider> skuProvider, Provider<TilePurchaseRepository> purchaseRepositoryProvider, Provider<SubscriptionLogger> subscriptionLoggerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        this.billingClientWrapperProvider = billingClientWrapperProvider;
        this.skuProvider = skuProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.subscriptionLoggerProvider = subscriptionLoggerProvider;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    @Override
    public BillingManager2 get() {
        // Providers are queried left to right in parameter order, each exactly once per get().
        return newInstance(this.billingClientWrapperProvider.get(), this.skuProvider.get(), this.purchaseRepositoryProvider.get(), this.subscriptionLoggerProvider.get(), this.analyticsDelegateProvider.get());
    }

    public static BillingManager2_Factory create(Provider<BillingClientWrapper> billingClientWrapperProvider, Provider<SkuProvider> skuProvider, Provider<TilePurchaseRepository> purchaseRepositoryProvider, Provider<SubscriptionLogger> subscriptionLoggerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        return new BillingManager2_Factory(billingClientWrapperProvider, skuProvider, purchaseRepositoryProvider, subscriptionLoggerProvider, analyticsDelegateProvider);
    }

    public static BillingManager2 newInstance(BillingClientWrapper billingClientWrapper, SkuProvider skuProvider, TilePurchaseRepository tilePurchaseRepository, SubscriptionLogger subscriptionLogger, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        return new BillingManager2(billingClientWrapper, skuProvider, tilePurchaseRepository, subscriptionLogger, tileEventAnalyticsDelegate);
    }
}
