/*
 * Provider that builds a new TrmRssiProvider on each get() from a TileBleClient, an RssiCalibrator
 * and TileSchedulers, the same set GattRssiProvider_Factory uses minus the proximity feature
 * manager.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.ble.TileBleClient;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class TrmRssiProvider_Factory implements Provider {
  public final Provider<TileBleClient> tileBleClientProvider;

  public final Provider<RssiCalibrator> rssiCalibratorProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public TrmRssiProvider_Factory(Provider<TileBleClient> tileBleClientProvider,
      Provider<RssiCalibrator> rssiCalibratorProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.tileBleClientProvider = tileBleClientProvider;
    this.rssiCalibratorProvider = rssiCalibratorProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // Resolves the three providers left to right per call; nothing is kept between calls.
    return new TrmRssiProvider(tileBleClientProvider.get(), rssiCalibratorProvider.get(), tileSchedulersProvider.get());
  }
}
