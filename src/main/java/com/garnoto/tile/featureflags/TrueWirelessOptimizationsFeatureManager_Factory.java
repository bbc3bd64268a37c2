/*
 * Builds TrueWirelessOptimizationsFeatureManager instances for Dagger from a FeatureFlagManager
 * and a DefaultFeatureFlagDataStore. get() resolves the two stored providers and passes their
 * values to newInstance, which calls the constructor directly. Code that already has both objects
 * can call newInstance itself.
 */
package com.garnoto.tile.featureflags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueWirelessOptimizationsFeatureManager_Factory implements
    Factory<TrueWirelessOptimizationsFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public TrueWirelessOptimizationsFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TrueWirelessOptimizationsFeatureManager get() {
    // Nothing is cached, so each get() yields a new manager; two calls give two separate objects
    // even when both providers return the same dependencies.
    return newInstance(featureFlagManagerProvider.get(), dataStoreProvider.get());
  }

  public static TrueWirelessOptimizationsFeatureManager_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new TrueWirelessOptimizationsFeatureManager_Factory(featureFlagManagerProvider, dataStoreProvider);
  }

  /**
   * The flag manager comes first and the data store second, the order the manager's constructor
   * takes.
   */
  public static TrueWirelessOptimizationsFeatureManager newInstance(FeatureFlagManager featureFlagManager,
      DefaultFeatureFlagDataStore dataStore) {
    return new TrueWirelessOptimizationsFeatureManager(featureFlagManager, dataStore);
  }
}
