/*
 * Provider that, on each get(), builds a new RestartProcessingQueueFeatureManager from a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore taken from the two stored providers.
 */
package com.garnoto.tile.restartblestack;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class RestartProcessingQueueFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;
  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public RestartProcessingQueueFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved on every call, manager first; the raw Provider type makes
    // callers receive an Object to cast.
    return new RestartProcessingQueueFeatureManager(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
  }
}
