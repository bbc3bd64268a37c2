/*
 * Supplies ConnectionlessFeatureManager objects to dagger. Every get call fetches the flag manager
 * and default data store from their providers, then constructs a new manager, which registers the
 * four connectionless defaults and resets the feature. Member injection runs on it last, and
 * nothing is cached between calls.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionlessFeatureManager_Factory implements Factory<ConnectionlessFeatureManager> {
  private final MembersInjector<ConnectionlessFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public ConnectionlessFeatureManager_Factory(
      MembersInjector<ConnectionlessFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public ConnectionlessFeatureManager get() {
    return newInstance();
  }

  public ConnectionlessFeatureManager newInstance() {
    // Provider values are resolved per call, so if the providers are unscoped, each manager may
    // see different flag manager and store instances.
    ConnectionlessFeatureManager instance = new ConnectionlessFeatureManager(
            featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
    // Runs last, after the superclass constructor has already used the flag manager and data
    // store.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps its arguments.
   */
  public static Factory<ConnectionlessFeatureManager> create(
      MembersInjector<ConnectionlessFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new ConnectionlessFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
