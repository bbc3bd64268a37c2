/*
 * Creates a PartnerNuxFeatureManager on each get call. It fetches the flag manager and the default
 * data store from their providers, passes them to the constructor, then runs the members injector
 * on the result. The static create method only wraps the three inputs in a new factory and queries
 * none of the providers.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartnerNuxFeatureManager_Factory
    implements Factory<PartnerNuxFeatureManager> {
  private final MembersInjector<PartnerNuxFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public PartnerNuxFeatureManager_Factory(
      MembersInjector<PartnerNuxFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PartnerNuxFeatureManager get() {
    // Both providers are queried only when get runs, flag manager first and then data store,
    // matching the constructor's order. Each feature manager therefore gets whatever instances
    // those providers hand out at that moment, and the injector runs only after construction, so
    // constructor-set state exists before injected members are added.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PartnerNuxFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<PartnerNuxFeatureManager> create(
      MembersInjector<PartnerNuxFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new PartnerNuxFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
