/*
 * Supplies a new HoneypotFeatureManager on every get(), built from a feature flag manager and a
 * default feature flag data store fetched from their providers at that time.
 */
package com.garnoto.tile.honeypot;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class HoneypotFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public HoneypotFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  /**
   * The flag manager is fetched before the data store. No result is stored, so repeated calls give
   * separate managers.
   */
  @Override
  public Object get() {
    return new HoneypotFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
  }
}
