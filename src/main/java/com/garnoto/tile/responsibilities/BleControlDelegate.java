/*
 * Combines five delegate contracts into one Bluetooth control interface and adds ring started and
 * stopped callbacks.
 */
package com.garnoto.tile.responsibilities;

public interface BleControlDelegate extends ToaControlDelegate, RingingControlDelegate, TileConnectionBleEventDelegate, BleControlCommandsDelegate, ConnectionResultDelegate {
    void onTileRingStarted(String tileId);
    void onTileRingStopped(String tileId);
}
