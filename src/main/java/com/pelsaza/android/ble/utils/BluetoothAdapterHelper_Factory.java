/*
 * Produces com.pelsaza.android.ble.utils.BluetoothAdapterHelper from a context, a BluetoothAdapter
 * and an AppStateTrackerDelegate, calling all three providers on every get() and caching nothing.
 */
package com.pelsaza.android.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import javax.inject.Provider;

public final class BluetoothAdapterHelper_Factory implements Provider<BluetoothAdapterHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<BluetoothAdapter> adapterProvider;

  public final Provider<AppStateTrackerDelegate> delegateProvider;

  public BluetoothAdapterHelper_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<AppStateTrackerDelegate> delegateProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Arguments are evaluated in the order context, adapter, delegate, so if the adapter provider
   * throws, the delegate provider is never called.
   */
  @Override
  public BluetoothAdapterHelper get() {
    return new BluetoothAdapterHelper(contextProvider.get(), adapterProvider.get(), delegateProvider.get());
  }
}
