/*
 * Creates a ContactSupportBySmsFeatureManager on each get() call. It combines a feature flag
 * manager, its default flag data store and the subscription feature manager, each fetched from a
 * stored provider.
 */
package com.garnoto.tile.support;

import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class ContactSupportBySmsFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Typed to the concrete DefaultFeatureFlagDataStore class rather than a broader type, so only
   * that class or a subclass can be supplied.
   */
  public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public ContactSupportBySmsFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so two get() calls give two separate managers.
    return new ContactSupportBySmsFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get(), subscriptionFeatureManagerProvider.get());
  }
}
