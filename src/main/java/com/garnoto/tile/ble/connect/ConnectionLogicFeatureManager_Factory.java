/*
 * Builds ConnectionLogicFeatureManager from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore. get() resolves both providers, feature-flag manager first, and
 * passes them to newInstance(), which calls the constructor.
 */
package com.garnoto.tile.ble.connect;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionLogicFeatureManager_Factory implements Factory<ConnectionLogicFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;
  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public ConnectionLogicFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  public static ConnectionLogicFeatureManager_Factory create(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new ConnectionLogicFeatureManager_Factory(featureFlagManagerProvider, featureFlagDataStoreProvider);
  }

  public static ConnectionLogicFeatureManager newInstance(FeatureFlagManager featureFlagManager,
      DefaultFeatureFlagDataStore featureFlagDataStore) {
    return new ConnectionLogicFeatureManager(featureFlagManager, featureFlagDataStore);
  }

  /**
   * Each call yields a new ConnectionLogicFeatureManager. Whether separate instances see the same
   * flag data depends on how the two providers are bound.
   */
  @Override
  public ConnectionLogicFeatureManager get() {
    return newInstance(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
  }
}
