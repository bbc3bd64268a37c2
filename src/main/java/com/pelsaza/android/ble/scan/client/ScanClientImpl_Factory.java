package com.pelsaza.android.ble.scan.client;

import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.ble.scan.scanner.BluetoothScanner;
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Wires the scanner, configuration factory, scheduled executor and logger into ScanClientImpl.
 */
public final class ScanClientImpl_Factory implements Provider<ScanClientImpl> {
  public final Provider<BluetoothScanner> scannerProvider;

  public final Provider<ScanConfigurationFactory> factoryProvider;

  public final Provider<ScheduledExecutorService> executorServiceProvider;

  public final Provider<ScanLogger> loggerProvider;

  public ScanClientImpl_Factory(Provider<BluetoothScanner> scannerProvider,
      Provider<ScanConfigurationFactory> factoryProvider,
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<ScanLogger> loggerProvider) {
    this.scannerProvider = scannerProvider;
    this.factoryProvider = factoryProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Java evaluates these arguments left to right. If a provider throws, construction stops and the
   * later providers are never asked.
   */
  @Override
  public ScanClientImpl get() {
    return new ScanClientImpl(scannerProvider.get(), factoryProvider.get(), executorServiceProvider.get(), loggerProvider.get());
  }
}
