/*
 * Provider that builds a new AdvertisementRssiProvider on each get() from a TileDeviceDb, a scan
 * event source, an RssiCalibrator and TileSchedulers.
 */
package com.garnoto.tile.rssi;

import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class AdvertisementRssiProvider_Factory implements Provider {
  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  /**
   * Two-level provider: the outer javax Provider yields a kotlin-utils Provider of an Observable
   * of ScanEvent lists, and that inner provider, not the Observable, is handed to the constructor.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventSourceProvider;

  public final Provider<RssiCalibrator> rssiCalibratorProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public AdvertisementRssiProvider_Factory(Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventSourceProvider,
      Provider<RssiCalibrator> rssiCalibratorProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.scanEventSourceProvider = scanEventSourceProvider;
    this.rssiCalibratorProvider = rssiCalibratorProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // Resolves the four providers left to right per call and keeps nothing between calls.
    return new AdvertisementRssiProvider(tileDeviceDbProvider.get(), scanEventSourceProvider.get(), rssiCalibratorProvider.get(), tileSchedulersProvider.get());
  }
}
