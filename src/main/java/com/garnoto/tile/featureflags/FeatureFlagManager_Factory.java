/*
 * Supplies FeatureFlagManager objects to dagger from a FeatureStoreManager provider; each get call
 * builds a new FeatureFlagManager around whatever store the provider returns at that moment.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.FeatureStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagManager_Factory implements Factory<FeatureFlagManager> {
  private final Provider<FeatureStoreManager> featureStoreManagerProvider;

  public FeatureFlagManager_Factory(Provider<FeatureStoreManager> featureStoreManagerProvider) {
    this.featureStoreManagerProvider = featureStoreManagerProvider;
  }

  @Override
  public FeatureFlagManager get() {
    return newInstance();
  }

  /**
   * Each call gives a separate manager object; whether the underlying store is shared depends on
   * the provider.
   */
  public FeatureFlagManager newInstance() {
    return new FeatureFlagManager(featureStoreManagerProvider.get());
  }

  public static Factory<FeatureFlagManager> create(
      Provider<FeatureStoreManager> featureStoreManagerProvider) {
    return new FeatureFlagManager_Factory(featureStoreManagerProvider);
  }
}
