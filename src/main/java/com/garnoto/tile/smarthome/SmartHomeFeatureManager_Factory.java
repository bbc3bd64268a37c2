/*
 * Builds SmartHomeFeatureManager objects for Dagger from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore. The constructor stores the two Providers, and they are resolved
 * only in get(), which passes both values to newInstance.
 */
package com.garnoto.tile.smarthome;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartHomeFeatureManager_Factory implements Factory<SmartHomeFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManager;

  public final Provider<DefaultFeatureFlagDataStore> dataStore;

  public SmartHomeFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager,
      Provider<DefaultFeatureFlagDataStore> dataStore) {
    this.featureFlagManager = featureFlagManager;
    this.dataStore = dataStore;
  }

  /**
   * Calls both Providers on every call, the flag manager first, and returns a new manager each
   * time. This class keeps no instance.
   */
  @Override
  public SmartHomeFeatureManager get() {
    return newInstance(featureFlagManager.get(), dataStore.get());
  }

  public static SmartHomeFeatureManager_Factory create(
      Provider<FeatureFlagManager> featureFlagManager,
      Provider<DefaultFeatureFlagDataStore> dataStore) {
    return new SmartHomeFeatureManager_Factory(featureFlagManager, dataStore);
  }

  public static SmartHomeFeatureManager newInstance(FeatureFlagManager featureFlagManager,
      DefaultFeatureFlagDataStore dataStore) {
    return new SmartHomeFeatureManager(featureFlagManager, dataStore);
  }
}
