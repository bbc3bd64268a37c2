/*
 * Disconnect callbacks for a BLE connection. The second form adds an int reason code, which
 * BaseTileBleConnectionManager works out when it forwards a call from the first form.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;

@Deprecated
public interface BaseTileBleConnectionDelegate {
    void onDisconnected(BluetoothDevice device, String status, int newState, String stack);

    void onDisconnectedWithReason(BluetoothDevice device, String status, int newState, String stack,
                                  int reason);
}
