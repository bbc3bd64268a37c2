/*
 * Callbacks an implementer receives when a BLE connection opens or closes.
 */
package com.garnoto.tile.responsibilities;

public interface BleConnectionDelegate {
    void onBleConnected();
    void onBleDisconnected();
}
