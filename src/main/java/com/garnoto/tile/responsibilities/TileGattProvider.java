/*
 * Factory for GATT callbacks: an activation one built from address and tile id, a general one that
 * also takes the BluetoothDevice, and a connection timeout.
 */
package com.garnoto.tile.responsibilities;

import android.bluetooth.BluetoothDevice;

import com.garnoto.tile.ble.TileBleActivateGattCallback;
import com.garnoto.tile.ble.TileBleGattCallback;

public interface TileGattProvider {
    TileBleActivateGattCallback createActivateGattCallback(String address, String tileId);
    TileBleGattCallback createGattCallback(BluetoothDevice bluetoothDevice, String address, String tileId);
    int getConnectionTimeout();
}
