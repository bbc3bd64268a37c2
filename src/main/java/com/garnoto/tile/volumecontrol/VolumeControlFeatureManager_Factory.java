/*
 * Builds a VolumeControlFeatureManager for Dagger from a FeatureFlagManager Provider and a
 * DefaultFeatureFlagDataStore Provider. get draws one value from each Provider and passes both to
 * newInstance, so every get call constructs a new manager. Any sharing comes from how the binding
 * is scoped.
 */
package com.garnoto.tile.volumecontrol;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeControlFeatureManager_Factory implements Factory<VolumeControlFeatureManager> {
  public final Provider<FeatureFlagManager> managerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public VolumeControlFeatureManager_Factory(
      Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.managerProvider = managerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public VolumeControlFeatureManager get() {
    // managerProvider's value becomes the liveModeManager argument of the constructor.
    return newInstance(managerProvider.get(), dataStoreProvider.get());
  }

  public static VolumeControlFeatureManager_Factory create(
      Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new VolumeControlFeatureManager_Factory(managerProvider, dataStoreProvider);
  }

  /**
   * Usable without Providers when both dependencies are already at hand.
   */
  public static VolumeControlFeatureManager newInstance(FeatureFlagManager manager,
      DefaultFeatureFlagDataStore dataStore) {
    return new VolumeControlFeatureManager(manager, dataStore);
  }
}
