/*
 * Dagger Factory for DcsFeatureManager. get constructs the manager from the flag manager and data
 * store providers. It then runs the new instance through a MembersInjector so that any injected
 * members are set before the instance is returned. A new manager is built on each call.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DcsFeatureManager_Factory implements Factory<DcsFeatureManager> {
  /**
   * Applied in get after construction, to the same instance the constructor produced.
   */
  private final MembersInjector<DcsFeatureManager> dcsFeatureManagerMembersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public DcsFeatureManager_Factory(
      MembersInjector<DcsFeatureManager> dcsFeatureManagerMembersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.dcsFeatureManagerMembersInjector = dcsFeatureManagerMembersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DcsFeatureManager get() {
    return MembersInjectors.injectMembers(
        dcsFeatureManagerMembersInjector,
        new DcsFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  /**
   * Static entry point matching the constructor's three arguments.
   */
  public static Factory<DcsFeatureManager> create(
      MembersInjector<DcsFeatureManager> dcsFeatureManagerMembersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new DcsFeatureManager_Factory(
        dcsFeatureManagerMembersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
