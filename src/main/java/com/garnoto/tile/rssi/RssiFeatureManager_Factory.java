/*
 * Provider that builds a new RssiFeatureManager on each get() from a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore.
 */
package com.garnoto.tile.rssi;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class RssiFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public RssiFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public Object get() {
    // Same two dependencies as RestartProcessingQueueFeatureManager_Factory, resolved anew per
    // call with the manager first; nothing is cached here.
    return new RssiFeatureManager(featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
  }
}
