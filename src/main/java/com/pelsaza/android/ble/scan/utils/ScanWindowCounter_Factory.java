package com.pelsaza.android.ble.scan.utils;

import android.content.SharedPreferences;

import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class ScanWindowCounter_Factory implements Provider<ScanWindowCounter> {
  public final Provider<DateProvider> dateProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<ScanLogger> loggerProvider;

  public ScanWindowCounter_Factory(Provider<DateProvider> dateProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<ScanLogger> loggerProvider) {
    this.dateProvider = dateProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Passes the date source, preferences and logger in that order. Each call yields a separate
   * counter instance.
   */
  @Override
  public ScanWindowCounter get() {
    return new ScanWindowCounter(dateProvider.get(), preferencesProvider.get(), loggerProvider.get());
  }
}
