/*
 * Supplies FeatureFlagManager objects through the javax.inject Provider interface, each built
 * around the FeatureStoreManager that the stored provider returns at that moment.
 */
package com.pelsaza.featureflags;

import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import javax.inject.Provider;

public final class FeatureFlagManager_Factory implements Provider {
  public final Provider<FeatureStoreManager> featureStoreManagerProvider;

  public FeatureFlagManager_Factory(Provider<FeatureStoreManager> featureStoreManagerProvider) {
    this.featureStoreManagerProvider = featureStoreManagerProvider;
  }

  @Override
  public Object get() {
    return new FeatureFlagManager(featureStoreManagerProvider.get());
  }
}
