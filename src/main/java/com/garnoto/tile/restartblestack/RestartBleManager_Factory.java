/*
 * Builds RestartBleManager instances for dependency injection. get pulls one value from each of
 * the three stored Providers and passes them to newInstance, which casts the processing queue and
 * calls the constructor. Each get call creates a new manager, and that manager's constructor
 * registers its listeners again with the notifier and the connection manager.
 */
package com.garnoto.tile.restartblestack;

import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.pelsaza.android.ble.scan.result.ScanResultNotifier;

import javax.inject.Provider;

public final class RestartBleManager_Factory implements Provider {
  private final Provider<RestartProcessingQueue> processingQueueProvider;

  private final Provider<ScanResultNotifier> scanResultNotifierProvider;

  private final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;

  public RestartBleManager_Factory(
      Provider<RestartProcessingQueue> processingQueueProvider,
      Provider<ScanResultNotifier> scanResultNotifierProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider) {
    this.processingQueueProvider = processingQueueProvider;
    this.scanResultNotifierProvider = scanResultNotifierProvider;
    this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
  }

  @Override
  public RestartBleManager get() {
    return newInstance(
        processingQueueProvider.get(),
        scanResultNotifierProvider.get(),
        bleConnectionChangedManagerProvider.get());
  }

  /**
   * processingQueue is typed Object here, so a value of the wrong type fails with
   * ClassCastException at runtime, not at compile time.
   */
  public static RestartBleManager newInstance(
      Object processingQueue,
      ScanResultNotifier scanResultNotifier,
      BleConnectionChangedManager bleConnectionChangedManager) {
    return new RestartBleManager(
        (RestartProcessingQueue) processingQueue, scanResultNotifier, bleConnectionChangedManager);
  }
}
