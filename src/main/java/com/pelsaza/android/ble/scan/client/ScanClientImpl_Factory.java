/*
 * Produces ScanClientImpl instances from five providers. The instance constructor and create()
 * only store the providers. Resolution happens when get() runs, and it passes the five results to
 * newInstance, the one place that calls the ScanClientImpl constructor. No client is cached, so
 * two get() calls give two separate clients.
 */
package com.pelsaza.android.ble.scan.client;

import android.content.SharedPreferences;

import com.pelsaza.android.ble.scan.scanner.BluetoothScanner;
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory;
import com.pelsaza.android.time.TileClock;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Wires the scanner, configuration factory, scheduled executor, Tile preferences and clock into
 * ScanClientImpl.
 */
public final class ScanClientImpl_Factory implements Provider<ScanClientImpl> {
  public final Provider<BluetoothScanner> scannerProvider;

  public final Provider<ScanConfigurationFactory> factoryProvider;

  public final Provider<ScheduledExecutorService> executorServiceProvider;

  public final Provider<SharedPreferences> tilePrefsProvider;

  public final Provider<TileClock> tileClockProvider;

  public ScanClientImpl_Factory(Provider<BluetoothScanner> scannerProvider,
      Provider<ScanConfigurationFactory> factoryProvider,
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<SharedPreferences> tilePrefsProvider, Provider<TileClock> tileClockProvider) {
    this.scannerProvider = scannerProvider;
    this.factoryProvider = factoryProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.tilePrefsProvider = tilePrefsProvider;
    this.tileClockProvider = tileClockProvider;
  }

  /**
   * Resolves the providers left to right, scanner first and clock last, so a failing provider
   * stops the later ones from being called and no client is built.
   */
  @Override
  public ScanClientImpl get() {
    return newInstance(scannerProvider.get(), factoryProvider.get(), executorServiceProvider.get(), tilePrefsProvider.get(), tileClockProvider.get());
  }

  /**
   * Equivalent to calling the constructor; every parameter type differs, so passing the five
   * providers in a different order would not compile.
   */
  public static ScanClientImpl_Factory create(Provider<BluetoothScanner> scannerProvider,
      Provider<ScanConfigurationFactory> factoryProvider,
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<SharedPreferences> tilePrefsProvider, Provider<TileClock> tileClockProvider) {
    return new ScanClientImpl_Factory(scannerProvider, factoryProvider, executorServiceProvider, tilePrefsProvider, tileClockProvider);
  }

  /**
   * Lets a caller supply already-resolved dependencies directly, without going through the
   * providers.
   */
  public static ScanClientImpl newInstance(BluetoothScanner bluetoothScanner,
      ScanConfigurationFactory scanConfigurationFactory, ScheduledExecutorService executor,
      SharedPreferences tilePrefs, TileClock tileClock) {
    return new ScanClientImpl(bluetoothScanner, scanConfigurationFactory, executor, tilePrefs, tileClock);
  }
}
