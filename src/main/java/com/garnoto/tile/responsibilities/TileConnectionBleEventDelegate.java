/*
 * Joins the shipping-mode and activated-mode event contracts and adds a reset callback plus two
 * deprecated events that still take a raw BluetoothDevice.
 */
package com.garnoto.tile.responsibilities;

import android.bluetooth.BluetoothDevice;

public interface TileConnectionBleEventDelegate extends ShippingModeTileConnectionBleEvent, ActivatedModeTileConnectionBleEvent {
    @Deprecated
    void onTileConnectionEvent(BluetoothDevice bluetoothDevice, String address, int value, String tileId);
    void onTileConnectionReset();
    @Deprecated
    void onTileConnectionStateChanged(BluetoothDevice bluetoothDevice, String address, int value, String tileId, int state);
}
