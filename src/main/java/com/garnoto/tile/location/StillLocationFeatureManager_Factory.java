/*
 * Creates StillLocationFeatureManager from a FeatureFlagManager and a DefaultFeatureFlagDataStore,
 * fetched at each get() call. The still-location manager and persistor factories both depend on
 * this feature manager.
 */
package com.garnoto.tile.location;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class StillLocationFeatureManager_Factory implements Provider<StillLocationFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public StillLocationFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StillLocationFeatureManager get() {
    // Resolves the flag manager before the data store. A new feature manager is built on every
    // call.
    return new StillLocationFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get());
  }
}
