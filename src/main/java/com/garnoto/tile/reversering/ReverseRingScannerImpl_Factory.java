/*
 * Provider that builds a new ReverseRingScannerImpl on each get() from an Android Context, a
 * BluetoothAdapterHelper, a ScanWindowCounter and an AppTargetSdkHelper.
 */
package com.garnoto.tile.reversering;

import com.pelsaza.core.ble.utils.BluetoothAdapterHelper;
import android.content.Context;

import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter;

import javax.inject.Provider;

public final class ReverseRingScannerImpl_Factory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * The name says adapter, but the stored provider yields a BluetoothAdapterHelper, and that
   * helper is what the scanner receives.
   */
  public final Provider<BluetoothAdapterHelper> bluetoothAdapterProvider;

  public final Provider<ScanWindowCounter> scanWindowCounterProvider;

  public final Provider<AppTargetSdkHelper> appTargetSdkHelperProvider;

  public ReverseRingScannerImpl_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapterHelper> bluetoothAdapterProvider,
      Provider<ScanWindowCounter> scanWindowCounterProvider,
      Provider<AppTargetSdkHelper> appTargetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.scanWindowCounterProvider = scanWindowCounterProvider;
    this.appTargetSdkHelperProvider = appTargetSdkHelperProvider;
  }

  @Override
  public Object get() {
    // The four providers are resolved in constructor order each call; no instance is retained.
    return new ReverseRingScannerImpl(contextProvider.get(), bluetoothAdapterProvider.get(), scanWindowCounterProvider.get(), appTargetSdkHelperProvider.get());
  }
}
