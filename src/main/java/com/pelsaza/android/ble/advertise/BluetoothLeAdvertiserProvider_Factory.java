package com.pelsaza.android.ble.advertise;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class BluetoothLeAdvertiserProvider_Factory implements Provider<BluetoothLeAdvertiserProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<BluetoothAdapter> adapterProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public BluetoothLeAdvertiserProvider_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Arguments must follow the BluetoothLeAdvertiserProvider constructor: context, adapter,
   * preferences. Each get() asks every provider again and returns a new object.
   */
  @Override
  public BluetoothLeAdvertiserProvider get() {
    return new BluetoothLeAdvertiserProvider(contextProvider.get(), adapterProvider.get(), preferencesProvider.get());
  }
}
