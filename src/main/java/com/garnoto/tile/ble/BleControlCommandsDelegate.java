/*
 * Core BLE commands: connect a Tile, restart BLE, stop scanning.
 */
package com.garnoto.tile.ble;

interface BleControlCommandsDelegate {

    void connectTile(String uuid);
    void restartBle();
    void stopScanning();
}
