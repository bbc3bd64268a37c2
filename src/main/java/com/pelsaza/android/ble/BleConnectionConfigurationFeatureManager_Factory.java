/*
 * Dagger factory that builds a BleConnectionConfigurationFeatureManager from a provider of the
 * flag manager and a provider of the flag data store.
 */
package com.pelsaza.android.ble;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleConnectionConfigurationFeatureManager_Factory implements Factory<BleConnectionConfigurationFeatureManager> {
  public final Provider<FeatureFlagManager> managerProvider;

  public final Provider<DefaultFeatureFlagDataStore> storeProvider;

  public BleConnectionConfigurationFeatureManager_Factory(
      Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    this.managerProvider = managerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BleConnectionConfigurationFeatureManager get() {
    // Both providers are asked on every call and their values go to newInstance, so whether
    // managers are shared depends only on the providers given at construction.
    return newInstance(managerProvider.get(), storeProvider.get());
  }

  public static BleConnectionConfigurationFeatureManager_Factory create(
      Provider<FeatureFlagManager> managerProvider,
      Provider<DefaultFeatureFlagDataStore> storeProvider) {
    return new BleConnectionConfigurationFeatureManager_Factory(managerProvider, storeProvider);
  }

  public static BleConnectionConfigurationFeatureManager newInstance(
      FeatureFlagManager manager, DefaultFeatureFlagDataStore store) {
    // The same construction get() uses, callable with plain values instead of providers.
    return new BleConnectionConfigurationFeatureManager(manager, store);
  }
}
