/*
 * Supplies a PowerSaverFeatureManager built from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore, both resolved from their providers on every get() call.
 */
package com.garnoto.tile.powersaver;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class PowerSaverFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public PowerSaverFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public Object get() {
    // The arguments resolve left to right, so the flag manager is obtained before the data store,
    // and each call yields a separate manager instance.
    return new PowerSaverFeatureManager(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
  }
}
