/*
 * Dagger Factory for TileBleScanResultReader. It keeps one provider for each of the reader's nine
 * constructor arguments. Each get() asks every provider once and passes the values positionally.
 * Every call therefore returns a new reader, and with it a fresh device cache and seen-address
 * set.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.scanrecord.ScannedTileManager;
import com.garnoto.tile.utils.TimeUtil;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileBleScanResultReader_Factory implements Factory<TileBleScanResultReader> {
  /**
   * Providers are stored in the same order as the reader's constructor parameters, which get()
   * relies on when passing them positionally.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<BoseFeatureManager> boseFeatureManagerProvider;

  private final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider;

  private final Provider<ScannedTileManager> scannedTileManagerProvider;

  private final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  /**
   * The handler is supplied like any other dependency, so the reader is tied to whatever
   * implementation the graph binds.
   */
  private final Provider<TileBleScanResultReader.ScanResultEventsHandler> scanResultEventsHandlerProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider;

  /**
   * Stores the providers only; no provider is asked for a value until get() runs.
   */
  public TileBleScanResultReader_Factory(Provider<Executor> executorProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<ScannedTileManager> scannedTileManagerProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TileBleScanResultReader.ScanResultEventsHandler> scanResultEventsHandlerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TimeUtil> timeUtilProvider, Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider) {
    this.executorProvider = executorProvider;
    this.boseFeatureManagerProvider = boseFeatureManagerProvider;
    this.partnerScannedDevicesCacheProvider = partnerScannedDevicesCacheProvider;
    this.scannedTileManagerProvider = scannedTileManagerProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.scanResultEventsHandlerProvider = scanResultEventsHandlerProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.reverseRingLoggingFeatureManagerProvider = reverseRingLoggingFeatureManagerProvider;
  }

  /**
   * Each provider's get() is called here in parameter order: executor, Bose feature manager,
   * partner cache, scanned tile manager, control status manager, event handler, analytics
   * delegate, time utility, reverse-ring feature manager. Reordering the reader's constructor
   * parameters without matching this call would either pass the wrong objects or fail to compile
   * where the types differ.
   */
  @Override
  public TileBleScanResultReader get() {
    return new TileBleScanResultReader(executorProvider.get(), boseFeatureManagerProvider.get(), partnerScannedDevicesCacheProvider.get(), scannedTileManagerProvider.get(), bleControlStatusManagerProvider.get(), scanResultEventsHandlerProvider.get(), tileEventAnalyticsDelegateProvider.get(), timeUtilProvider.get(), reverseRingLoggingFeatureManagerProvider.get());
  }

  /**
   * Static entry point that takes the nine providers in constructor order and wraps them in a new
   * factory.
   */
  public static Factory<TileBleScanResultReader> create(Provider<Executor> executorProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<ScannedTileManager> scannedTileManagerProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TileBleScanResultReader.ScanResultEventsHandler> scanResultEventsHandlerProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TimeUtil> timeUtilProvider, Provider<ReverseRingLoggingFeatureManager> reverseRingLoggingFeatureManagerProvider) {
    return new TileBleScanResultReader_Factory(executorProvider, boseFeatureManagerProvider, partnerScannedDevicesCacheProvider, scannedTileManagerProvider, bleControlStatusManagerProvider, scanResultEventsHandlerProvider, tileEventAnalyticsDelegateProvider, timeUtilProvider, reverseRingLoggingFeatureManagerProvider);
  }
}
