/*
 * Tracks BLE connection state for listeners. onBleConnected and onBleDisconnected feed
 * setConnected, which calls onBleConnectionChanged on each live listener only when the state
 * actually flips.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.ble.BleAccessHelper;
import com.pelsaza.core.connection.ble.BleConnectionChangedListener;
import com.pelsaza.core.connection.ble.BleConnectionDelegate;

public class BleConnectionChangedManager extends ConnectionChangedManager<BleConnectionChangedListener>
        implements BleConnectionDelegate {

    public BleConnectionChangedManager(BleAccessHelper bleAccessHelper) {
        // The starting state is whether Bluetooth is enabled, not whether a connection is up.
        super(bleAccessHelper.isBluetoothEnabled());
    }

    @Override
    public final boolean isConnected() {
        return mConnected;
    }

    @Override
    public final void notifyListener(BleConnectionChangedListener bleConnectionChangedListener,
                               boolean b) {
        bleConnectionChangedListener.onBleConnectionChanged(b);
    }

    @Override
    public final void onBleConnected() {
        setConnected(true);
    }

    @Override
    public final void onBleDisconnected() {
        setConnected(false);
    }
}
