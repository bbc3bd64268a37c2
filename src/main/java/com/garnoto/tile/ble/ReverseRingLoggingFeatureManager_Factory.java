/*
 * Builds ReverseRingLoggingFeatureManager instances for Dagger. Each call to get() takes a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers and constructs a new
 * manager. It passes the manager through the members injector and returns it. The static create
 * method wraps the injector and both providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReverseRingLoggingFeatureManager_Factory
    implements Factory<ReverseRingLoggingFeatureManager> {
  private final MembersInjector<ReverseRingLoggingFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public ReverseRingLoggingFeatureManager_Factory(
      MembersInjector<ReverseRingLoggingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public ReverseRingLoggingFeatureManager get() {
    // Construction precedes member injection, so injected members are unset while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReverseRingLoggingFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get()));
  }

  public static Factory<ReverseRingLoggingFeatureManager> create(
      MembersInjector<ReverseRingLoggingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new ReverseRingLoggingFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
