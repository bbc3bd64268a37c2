/*
 * Dagger factory that builds a ScanRefactorFeatureManager from a provider of the flag manager and
 * a provider of the flag data store.
 */
package com.pelsaza.android.ble.scan;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanRefactorFeatureManager_Factory implements Factory<ScanRefactorFeatureManager> {
  public final Provider<FeatureFlagManager> managerProvider;

  public final Provider<DefaultFeatureFlagDataStore> storeProvider;

  public ScanRefactorFeatureManager_Factory(Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    this.managerProvider = managerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ScanRefactorFeatureManager get() {
    // Calls each provider anew per get() and hands the two values to newInstance, so sharing is
    // decided by the providers.
    return newInstance(managerProvider.get(), storeProvider.get());
  }

  public static ScanRefactorFeatureManager_Factory create(
      Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    return new ScanRefactorFeatureManager_Factory(managerProvider, storeProvider);
  }

  public static ScanRefactorFeatureManager newInstance(FeatureFlagManager manager,
      DefaultFeatureFlagDataStore store) {
    // Direct construction path behind get(), usable with plain values.
    return new ScanRefactorFeatureManager(manager, store);
  }
}
