/*
 * Dagger factory that builds a ScanLogsFeatureManager from a provider of the flag manager and a
 * provider of the flag data store.
 */
package com.pelsaza.android.ble.scan;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanLogsFeatureManager_Factory implements Factory<ScanLogsFeatureManager> {
  public final Provider<FeatureFlagManager> managerProvider;

  public final Provider<DefaultFeatureFlagDataStore> storeProvider;

  public ScanLogsFeatureManager_Factory(Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    this.managerProvider = managerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ScanLogsFeatureManager get() {
    // Calls each provider anew per get(), so reuse of the manager or store is decided by those
    // providers, not here.
    return newInstance(managerProvider.get(), storeProvider.get());
  }

  public static ScanLogsFeatureManager_Factory create(Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    return new ScanLogsFeatureManager_Factory(managerProvider, storeProvider);
  }

  public static ScanLogsFeatureManager newInstance(FeatureFlagManager manager,
      DefaultFeatureFlagDataStore store) {
    // Direct construction path behind get(), usable without providers.
    return new ScanLogsFeatureManager(manager, store);
  }
}
