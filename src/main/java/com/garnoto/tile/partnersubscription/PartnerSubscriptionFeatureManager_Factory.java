/*
 * Dagger factory for the subscription feature manager. get() asks each provider for a flag manager
 * and a data store, passes them to the package-private constructor, then runs the members injector
 * on the result before returning it. Each call creates a new manager unless the component caches
 * this factory.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartnerSubscriptionFeatureManager_Factory implements Factory<PartnerSubscriptionFeatureManager> {
  private final MembersInjector<PartnerSubscriptionFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public PartnerSubscriptionFeatureManager_Factory(
      MembersInjector<PartnerSubscriptionFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PartnerSubscriptionFeatureManager get() {
    // Because injection comes after construction, any injected fields of the manager or its
    // superclass are still unset while the superclass constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PartnerSubscriptionFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  /**
   * Static creator that does not check the providers for null.
   */
  public static Factory<PartnerSubscriptionFeatureManager> create(
      MembersInjector<PartnerSubscriptionFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new PartnerSubscriptionFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
