/*
 * Creates LocationParamsFeatureManager from three feature-flag collaborators: a manager, a default
 * data store and an updater. All three are fetched at each get() call. Unlike the other feature
 * managers in this package, it also takes a FeatureFlagUpdater.
 */
package com.garnoto.tile.location;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import javax.inject.Provider;

public final class LocationParamsFeatureManager_Factory implements Provider<LocationParamsFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  public LocationParamsFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
  }

  @Override
  public LocationParamsFeatureManager get() {
    // The order is manager, data store, updater, matching the constructor. Each call resolves all
    // three providers and returns a new object.
    return new LocationParamsFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get(), featureFlagUpdaterProvider.get());
  }
}
