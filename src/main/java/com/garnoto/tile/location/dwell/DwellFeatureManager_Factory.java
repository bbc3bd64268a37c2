/*
 * Creates DwellFeatureManager from a FeatureFlagManager and a DefaultFeatureFlagDataStore. It uses
 * the same two-argument pattern as StillLocationFeatureManager_Factory.
 */
package com.garnoto.tile.location.dwell;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class DwellFeatureManager_Factory implements Provider<DwellFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public DwellFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DwellFeatureManager get() {
    // The flag manager is resolved before the data store. Each call returns a new
    // DwellFeatureManager.
    return new DwellFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get());
  }
}
