/*
 * Provider that builds a new GattRssiProvider on each get() from a TileBleClient, an
 * RssiCalibrator, a ProximityMeterFeatureManager and TileSchedulers.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class GattRssiProvider_Factory implements Provider {
  public final Provider<TileBleClient> tileBleClientProvider;

  public final Provider<RssiCalibrator> rssiCalibratorProvider;

  public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * Only stores the four providers, so no dependency is created or checked until get() runs.
   */
  public GattRssiProvider_Factory(Provider<TileBleClient> tileBleClientProvider,
      Provider<RssiCalibrator> rssiCalibratorProvider,
      Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.tileBleClientProvider = tileBleClientProvider;
    this.rssiCalibratorProvider = rssiCalibratorProvider;
    this.proximityMeterFeatureManagerProvider = proximityMeterFeatureManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // Providers resolve in argument order; an exception from one means the later ones are never
    // called and no instance is returned.
    return new GattRssiProvider(tileBleClientProvider.get(), rssiCalibratorProvider.get(), proximityMeterFeatureManagerProvider.get(), tileSchedulersProvider.get());
  }
}
