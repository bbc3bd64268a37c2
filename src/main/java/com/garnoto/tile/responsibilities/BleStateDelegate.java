/*
 * Hands out two tracker objects, one for Bluetooth state and one for connections, rather than
 * exposing that state directly.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.garnoto.tile.trackers.TileConnectionTracker;

public interface BleStateDelegate {

    TileBluetoothStateTracker getBluetoothStateTracker();

    TileConnectionTracker getConnectionTracker();
}
