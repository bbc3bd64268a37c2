/*
 * Contract for building GATT callbacks: a connection callback for a given device and tile, and an
 * activation callback for a tile.
 */
package com.garnoto.tile.ble.gatt;

import android.bluetooth.BluetoothDevice;

public interface TileGattProvider {
    TileBleGattCallback createGattCallback(BluetoothDevice currentDevice, String tileId, String channelId);

    TileBleActivateGattCallback createActivateGattCallback(String tileId, String channelId);
}
