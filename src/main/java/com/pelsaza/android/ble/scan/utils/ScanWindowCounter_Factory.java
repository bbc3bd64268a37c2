/*
 * Wires a TileClock, SharedPreferences and a ScanLogger into ScanWindowCounter, keeping only the
 * three providers as state.
 */
package com.pelsaza.android.ble.scan.utils;

import android.content.SharedPreferences;

import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class ScanWindowCounter_Factory implements Provider<ScanWindowCounter> {
  public final Provider<TileClock> tileClockProvider;

  /**
   * The counter receives whatever SharedPreferences this provider yields. The ScanClientImpl and
   * BluetoothLeAdvertiserProvider factories also take SharedPreferences providers, and whether
   * they all see the same preferences depends on what those providers return.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<ScanLogger> loggerProvider;

  public ScanWindowCounter_Factory(Provider<TileClock> tileClockProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<ScanLogger> loggerProvider) {
    this.tileClockProvider = tileClockProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Passes the clock, preferences and logger in that order. Each call yields a separate
   * counter instance.
   */
  @Override
  public ScanWindowCounter get() {
    return new ScanWindowCounter(tileClockProvider.get(), preferencesProvider.get(), loggerProvider.get());
  }
}
