/*
 * Callback that halts BLE scanning at once before an activation connection starts.
 */
package com.garnoto.tile.ble.improved;

public interface StopScanningImmediatelyListener {
    void stopScanningImmediately();
}
