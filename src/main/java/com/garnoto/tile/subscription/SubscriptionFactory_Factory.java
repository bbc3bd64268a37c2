/*
 * Assembles a SubscriptionFactory from app-policy, feature-manager and feature-catalog-database
 * providers, and fetches each dependency only when get() is called, not at construction. Because
 * the constructor only stores the providers, this factory can be built before those dependencies
 * are ready.
 */
package com.garnoto.tile.subscription;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb;

import javax.inject.Provider;

public final class SubscriptionFactory_Factory implements Provider {
  public final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public final Provider<SubscriptionFeatureCatalogDb> subscriptionFeatureCatalogDbProvider;

  public SubscriptionFactory_Factory(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<SubscriptionFeatureCatalogDb> subscriptionFeatureCatalogDbProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.subscriptionFeatureCatalogDbProvider = subscriptionFeatureCatalogDbProvider;
  }

  @Override
  public Object get() {
    // Each call yields a distinct SubscriptionFactory; whether the three dependencies are shared
    // is decided by their providers.
    return new SubscriptionFactory(appPoliciesDelegateProvider.get(), subscriptionFeatureManagerProvider.get(), subscriptionFeatureCatalogDbProvider.get());
  }
}
