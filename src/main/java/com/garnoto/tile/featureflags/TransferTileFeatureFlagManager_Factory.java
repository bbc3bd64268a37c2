/*
 * Supplies TransferTileFeatureFlagManager objects. get() takes one FeatureFlagManager and one
 * DefaultFeatureFlagDataStore from the providers, constructs the manager with them and passes it
 * through the members injector before returning it. The static create method just wraps the same
 * three inputs in a new factory.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferTileFeatureFlagManager_Factory
    implements Factory<TransferTileFeatureFlagManager> {
  private final MembersInjector<TransferTileFeatureFlagManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public TransferTileFeatureFlagManager_Factory(
      MembersInjector<TransferTileFeatureFlagManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TransferTileFeatureFlagManager get() {
    // No instance is cached: each call constructs a new manager and asks both providers again.
    TransferTileFeatureFlagManager instance = new TransferTileFeatureFlagManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get());
    // Members injection follows construction, since it needs an existing object to fill in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TransferTileFeatureFlagManager> create(
      MembersInjector<TransferTileFeatureFlagManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new TransferTileFeatureFlagManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
