/*
 * Events a connection delegate reports to its scan owner: connection endings, scan start, stop,
 * pause, resume or new timing, and activation mode switches.
 */
package com.garnoto.tile.ble.improved;

public interface BluetoothScanDelegate {

    void onGattConnectionClosed();
    void onUserConnectionComplete();
    void onStartLeScan();
    void onStopLeScan();
    void onScanParamsRequested(long scanDurationMs, long scanIntervalMs);
    void onStartActivationMode();
    void onStopActivationMode();
    void onScanResumed();
    void onScanPaused();
}
