package com.garnoto.tile.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.garnoto.tile.tiles.TilesManager;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper;

import dagger.Lazy;

import javax.inject.Provider;

public final class BleAccessHelper_Factory implements Provider {
  /**
   * The auth delegate and tiles manager arrive as Lazy, so they are not resolved here but on their
   * first get().
   */
  public static BleAccessHelper newInstance(Context context, BluetoothAdapter bluetoothAdapter,
      Lazy<AuthenticationDelegate> authDelegate, Lazy<TilesManager> tilesManager,
      BluetoothAdapterHelper bluetoothAdapterHelper) {
    return new BleAccessHelper(context, bluetoothAdapter, authDelegate, tilesManager, bluetoothAdapterHelper);
  }
}
