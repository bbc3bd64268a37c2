/*
 * Dagger factory that creates a new TileBleClient on every get() call from the current instances
 * of the Android O feature manager, job manager and BLE connection configuration feature manager
 * providers. No members injector is applied, so the client is returned exactly as its constructor
 * leaves it.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileBleClient_Factory implements Factory<TileBleClient> {
  private final Provider<AndroidOFeatureManager> androidOFeatureManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<BleConnectionConfigurationFeatureManager>
      bleConnectionConfigurationFeatureManagerProvider;

  public TileBleClient_Factory(
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<BleConnectionConfigurationFeatureManager>
          bleConnectionConfigurationFeatureManagerProvider) {
    // Null checks happen only with JVM assertions enabled; without them a null provider is stored
    // and first fails when get() calls it.
    assert androidOFeatureManagerProvider != null;
    this.androidOFeatureManagerProvider = androidOFeatureManagerProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert bleConnectionConfigurationFeatureManagerProvider != null;
    this.bleConnectionConfigurationFeatureManagerProvider =
        bleConnectionConfigurationFeatureManagerProvider;
  }

  @Override
  public TileBleClient get() {
    // Each provider is called once per get(), in constructor-parameter order; whether repeated
    // calls share instances depends on how those providers are scoped, not on this factory.
    return new TileBleClient(
        androidOFeatureManagerProvider.get(),
        jobManagerProvider.get(),
        bleConnectionConfigurationFeatureManagerProvider.get());
  }

  public static Factory<TileBleClient> create(
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<BleConnectionConfigurationFeatureManager>
          bleConnectionConfigurationFeatureManagerProvider) {
    return new TileBleClient_Factory(
        androidOFeatureManagerProvider,
        jobManagerProvider,
        bleConnectionConfigurationFeatureManagerProvider);
  }
}
