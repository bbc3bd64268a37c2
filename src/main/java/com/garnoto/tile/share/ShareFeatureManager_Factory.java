/*
 * Dagger factory that builds a ShareFeatureManager on each get call. It pulls the three
 * constructor dependencies from providers, then runs a members injector on the new instance before
 * returning it.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareFeatureManager_Factory implements Factory<ShareFeatureManager> {
  /**
   * Applied after construction, for any field injection that ShareFeatureManager or its supertypes
   * declare.
   */
  private final MembersInjector<ShareFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public ShareFeatureManager_Factory(
      MembersInjector<ShareFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  @Override
  public ShareFeatureManager get() {
    // Constructor arguments come from fresh provider calls each time, so whether dependency
    // instances are shared depends on the providers' scope. injectMembers hands back the instance
    // it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareFeatureManager(
            featureFlagManagerProvider.get(),
            dataStoreProvider.get(),
            subscriptionFeatureManagerProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it stores the providers and calls none of them, so
   * nothing is built until get runs.
   */
  public static Factory<ShareFeatureManager> create(
      MembersInjector<ShareFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    return new ShareFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider, subscriptionFeatureManagerProvider);
  }
}
