/*
 * Builds GiftBannerFeatureManager instances for Dagger. get() takes a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore from the two stored providers and passes them, in that order, to the
 * manager's constructor. newInstance does the same construction from values the caller already
 * has, without any provider.
 */
package com.garnoto.tile.featureflags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftBannerFeatureManager_Factory implements Factory<GiftBannerFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public GiftBannerFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GiftBannerFeatureManager get() {
    // No instance is kept here, so each call resolves both providers again and constructs a new
    // manager.
    return newInstance(featureFlagManagerProvider.get(), dataStoreProvider.get());
  }

  public static GiftBannerFeatureManager_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new GiftBannerFeatureManager_Factory(featureFlagManagerProvider, dataStoreProvider);
  }

  /**
   * Argument order must match the manager's constructor: flag manager first, data store second.
   */
  public static GiftBannerFeatureManager newInstance(FeatureFlagManager featureFlagManager,
      DefaultFeatureFlagDataStore dataStore) {
    return new GiftBannerFeatureManager(featureFlagManager, dataStore);
  }
}
