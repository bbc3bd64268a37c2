/*
 * Builds HangingConnectionsFeatureManager instances for Dagger. Each call to get() takes a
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

public final class HangingConnectionsFeatureManager_Factory
    implements Factory<HangingConnectionsFeatureManager> {
  private final MembersInjector<HangingConnectionsFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public HangingConnectionsFeatureManager_Factory(
      MembersInjector<HangingConnectionsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public HangingConnectionsFeatureManager get() {
    // The manager is constructed before member injection, so its constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HangingConnectionsFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get()));
  }

  public static Factory<HangingConnectionsFeatureManager> create(
      MembersInjector<HangingConnectionsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new HangingConnectionsFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
