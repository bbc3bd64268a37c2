/*
 * Turns four providers (context, Bluetooth adapter, shared preferences and target SDK helper) into
 * a BluetoothLeAdvertiserProvider. get() resolves each provider and hands the results to
 * newInstance, the single place that calls the constructor, while create is a static way to build
 * the factory itself. Nothing is cached between calls.
 */
package com.pelsaza.android.ble.advertise;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.utils.AppTargetSdkHelper;

import javax.inject.Provider;

public final class BluetoothLeAdvertiserProvider_Factory implements Provider<BluetoothLeAdvertiserProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<BluetoothAdapter> adapterProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<AppTargetSdkHelper> targetSdkHelperProvider;

  public BluetoothLeAdvertiserProvider_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppTargetSdkHelper> targetSdkHelperProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.targetSdkHelperProvider = targetSdkHelperProvider;
  }

  /**
   * Arguments must follow the BluetoothLeAdvertiserProvider constructor: context, adapter,
   * preferences, target SDK helper. Each get() asks every provider again and returns a new object.
   */
  @Override
  public BluetoothLeAdvertiserProvider get() {
    return newInstance(contextProvider.get(), adapterProvider.get(), preferencesProvider.get(), targetSdkHelperProvider.get());
  }

  /**
   * A static alternative to the constructor that stores the same four providers without calling
   * any of them, so no dependency is resolved until get() runs.
   */
  public static BluetoothLeAdvertiserProvider_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppTargetSdkHelper> targetSdkHelperProvider) {
    return new BluetoothLeAdvertiserProvider_Factory(contextProvider, adapterProvider, preferencesProvider, targetSdkHelperProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding the objects can skip the
   * providers; get() also routes through here.
   */
  public static BluetoothLeAdvertiserProvider newInstance(Context context,
      BluetoothAdapter bluetoothAdapter, SharedPreferences sharedPreferences,
      AppTargetSdkHelper targetSdkHelper) {
    return new BluetoothLeAdvertiserProvider(context, bluetoothAdapter, sharedPreferences, targetSdkHelper);
  }
}
