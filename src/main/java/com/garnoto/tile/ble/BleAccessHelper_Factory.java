/*
 * Dagger provider that builds a BleAccessHelper from five providers. The context, Bluetooth
 * adapter and adapter helper are resolved when get runs. The authentication and tiles delegates
 * are handed over as Lazy, so their instances are first requested when the helper calls get on
 * them.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BleAccessHelper_Factory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  public final Provider<AuthenticationDelegate> authDelegateProvider;
  public final Provider<TilesDelegate> tilesManagerProvider;
  public final Provider<BluetoothAdapterHelper> bluetoothAdapterHelperProvider;

  public BleAccessHelper_Factory(Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<AuthenticationDelegate> authDelegateProvider, Provider<TilesDelegate> tilesManagerProvider, Provider<BluetoothAdapterHelper> bluetoothAdapterHelperProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.tilesManagerProvider = tilesManagerProvider;
    this.bluetoothAdapterHelperProvider = bluetoothAdapterHelperProvider;
  }

  @Override
  public Object get() {
    // DoubleCheck.lazy caches the first value of each wrapper. Each call here makes new wrappers
    // and a new helper, so two helpers never share one Lazy instance.
    return newInstance(contextProvider.get(), bluetoothAdapterProvider.get(), DoubleCheck.lazy(authDelegateProvider), DoubleCheck.lazy(tilesManagerProvider), bluetoothAdapterHelperProvider.get());
  }

  /**
   * Constructor order: context, adapter, auth delegate, tiles delegate, adapter helper.
   */
  public static BleAccessHelper newInstance(Context context, BluetoothAdapter bluetoothAdapter,
      Lazy<AuthenticationDelegate> authDelegate, Lazy<TilesDelegate> tilesManager,
      BluetoothAdapterHelper bluetoothAdapterHelper) {
    return new BleAccessHelper(context, bluetoothAdapter, authDelegate, tilesManager, bluetoothAdapterHelper);
  }
}
