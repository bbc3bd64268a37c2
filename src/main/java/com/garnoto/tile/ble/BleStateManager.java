/*
 * Holds a Bluetooth state tracker and a Tile connection tracker given at construction. It hands
 * them out through the BleStateDelegate getters.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.responsibilities.BleStateDelegate;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.garnoto.tile.trackers.TileConnectionTracker;

/**
 * Provides access to the Bluetooth state tracker and the Tile connection tracker.
 */
public class BleStateManager implements BleStateDelegate {

    /**
     * Both fields are final and set once. Each getter therefore returns the same object for the
     * life of this manager, and a null passed in is returned as null.
     */
    private final TileBluetoothStateTracker bluetoothStateTracker;
    private final TileConnectionTracker connectionTracker;

    BleStateManager(TileBluetoothStateTracker bluetoothStateTracker, TileConnectionTracker connectionTracker) {
        this.bluetoothStateTracker = bluetoothStateTracker;
        this.connectionTracker = connectionTracker;
    }

    @Override
    public TileConnectionTracker getConnectionTracker() {
        return connectionTracker;
    }

    @Override
    public TileBluetoothStateTracker getBluetoothStateTracker() {
        return bluetoothStateTracker;
    }
}
