/*
 * Dagger factory that builds a BluetoothScanNotifier around a ScanResultNotifier taken from a
 * provider.
 */
package com.pelsaza.android.ble.scan.scanner;

import com.pelsaza.android.ble.scan.result.ScanResultNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothScanNotifier_Factory implements Factory<BluetoothScanNotifier> {
  public final Provider<ScanResultNotifier> notifierProvider;

  public BluetoothScanNotifier_Factory(Provider<ScanResultNotifier> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public BluetoothScanNotifier get() {
    // The provider is asked on every call, so each notifier gets whatever ScanResultNotifier the
    // provider returns at that moment.
    return newInstance(notifierProvider.get());
  }

  public static BluetoothScanNotifier_Factory create(
      Provider<ScanResultNotifier> notifierProvider) {
    return new BluetoothScanNotifier_Factory(notifierProvider);
  }

  public static BluetoothScanNotifier newInstance(ScanResultNotifier notifier) {
    return new BluetoothScanNotifier(notifier);
  }
}
