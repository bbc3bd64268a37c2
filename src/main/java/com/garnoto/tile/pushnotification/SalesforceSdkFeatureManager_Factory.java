/*
 * Factory that creates a SalesforceSdkFeatureManager from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore. get resolves both providers and calls newInstance, which can also
 * be called directly with objects that are already built.
 */
package com.garnoto.tile.pushnotification;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesforceSdkFeatureManager_Factory implements Factory<SalesforceSdkFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public SalesforceSdkFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SalesforceSdkFeatureManager get() {
    // Builds a new feature manager on every call; this class keeps no instance between calls.
    return newInstance(featureFlagManagerProvider.get(), dataStoreProvider.get());
  }

  public static SalesforceSdkFeatureManager_Factory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new SalesforceSdkFeatureManager_Factory(featureFlagManagerProvider, dataStoreProvider);
  }

  public static SalesforceSdkFeatureManager newInstance(FeatureFlagManager featureFlagManager,
      DefaultFeatureFlagDataStore dataStore) {
    // Arguments go to the constructor in the same order, the flag manager and then the data store.
    return new SalesforceSdkFeatureManager(featureFlagManager, dataStore);
  }
}
