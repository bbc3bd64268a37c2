/*
 * Provides ScanConfigurationFactory, which ScanClientImpl_Factory takes as a dependency, from a
 * single BluetoothScanFeatures provider.
 */
package com.pelsaza.android.ble.scan.type;

import com.pelsaza.android.ble.scan.BluetoothScanFeatures;

import javax.inject.Provider;

/**
 * Builds a new ScanConfigurationFactory on each get() from the scan features.
 */
public final class ScanConfigurationFactory_Factory implements Provider<ScanConfigurationFactory> {
  /**
   * Queried once per get(); nothing from it is kept between calls.
   */
  public final Provider<BluetoothScanFeatures> bluetoothScanFeaturesProvider;

  public ScanConfigurationFactory_Factory(
      Provider<BluetoothScanFeatures> bluetoothScanFeaturesProvider) {
    this.bluetoothScanFeaturesProvider = bluetoothScanFeaturesProvider;
  }

  @Override
  public ScanConfigurationFactory get() {
    return newInstance(bluetoothScanFeaturesProvider.get());
  }

  /**
   * A static form of the constructor; the features provider is not called here.
   */
  public static ScanConfigurationFactory_Factory create(
      Provider<BluetoothScanFeatures> bluetoothScanFeaturesProvider) {
    return new ScanConfigurationFactory_Factory(bluetoothScanFeaturesProvider);
  }

  /**
   * The direct construction path that get() uses, also callable with a features object the caller
   * already has.
   */
  public static ScanConfigurationFactory newInstance(BluetoothScanFeatures bluetoothScanFeatures) {
    return new ScanConfigurationFactory(bluetoothScanFeatures);
  }
}
