/*
 * Creates a FeatureCatalogManager on each get() call by pulling a SubscriptionDelegate and a
 * SubscriptionFeatureManager from the stored providers; the factory keeps no other state.
 */
package com.garnoto.tile.subscription;

import javax.inject.Provider;

public final class FeatureCatalogManager_Factory implements Provider {
  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public FeatureCatalogManager_Factory(Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Provider type.
    return new FeatureCatalogManager(subscriptionDelegateProvider.get(), subscriptionFeatureManagerProvider.get());
  }
}
