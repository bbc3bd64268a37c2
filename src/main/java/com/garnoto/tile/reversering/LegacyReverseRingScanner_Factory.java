/*
 * Builds LegacyReverseRingScanner objects for Dagger from five dependencies: a Context, a
 * BluetoothAdapter, a ScanWindowCounter, a ScanEventPublisher and a DateProvider. The constructor
 * only stores the five Providers, and nothing is resolved until get() runs. get() then pulls one
 * value from each Provider and passes them to newInstance. The static create and newInstance
 * methods let callers build the factory or the scanner directly, without an existing factory
 * instance.
 */
package com.garnoto.tile.reversering;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.pelsaza.android.ble.scan.ScanEventPublisher;
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyReverseRingScanner_Factory implements Factory<LegacyReverseRingScanner> {
  public final Provider<Context> context;

  public final Provider<BluetoothAdapter> bluetoothAdapter;

  public final Provider<ScanWindowCounter> scanWindowCounter;

  public final Provider<ScanEventPublisher> scanEventPublisher;

  public final Provider<DateProvider> dateProvider;

  public LegacyReverseRingScanner_Factory(Provider<Context> context,
      Provider<BluetoothAdapter> bluetoothAdapter, Provider<ScanWindowCounter> scanWindowCounter,
      Provider<ScanEventPublisher> scanEventPublisher, Provider<DateProvider> dateProvider) {
    this.context = context;
    this.bluetoothAdapter = bluetoothAdapter;
    this.scanWindowCounter = scanWindowCounter;
    this.scanEventPublisher = scanEventPublisher;
    this.dateProvider = dateProvider;
  }

  /**
   * Calls each Provider once per call, in constructor-parameter order, and builds a new scanner
   * every time. Any reuse of a scanner depends on how the passed Providers are scoped, not on this
   * class.
   */
  @Override
  public LegacyReverseRingScanner get() {
    return newInstance(context.get(), bluetoothAdapter.get(), scanWindowCounter.get(), scanEventPublisher.get(), dateProvider.get());
  }

  public static LegacyReverseRingScanner_Factory create(Provider<Context> context,
      Provider<BluetoothAdapter> bluetoothAdapter, Provider<ScanWindowCounter> scanWindowCounter,
      Provider<ScanEventPublisher> scanEventPublisher, Provider<DateProvider> dateProvider) {
    return new LegacyReverseRingScanner_Factory(context, bluetoothAdapter, scanWindowCounter, scanEventPublisher, dateProvider);
  }

  public static LegacyReverseRingScanner newInstance(Context context,
      BluetoothAdapter bluetoothAdapter, ScanWindowCounter scanWindowCounter,
      ScanEventPublisher scanEventPublisher, DateProvider dateProvider) {
    return new LegacyReverseRingScanner(context, bluetoothAdapter, scanWindowCounter, scanEventPublisher, dateProvider);
  }
}
