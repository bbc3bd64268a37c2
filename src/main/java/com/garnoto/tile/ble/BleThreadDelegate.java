/*
 * Posting interface for the BLE thread: plain, background and delayed runnables, delayed
 * BleControlTask scheduling, and refresh callbacks.
 */
package com.garnoto.tile.ble;

import app.ble.BleControlTask;

import refresh.RefreshTask;

public interface BleThreadDelegate {

    void postBackground(Runnable runnable);
    void post(Runnable runnable);
    void postDelayed(final Runnable runnable, long delay);
    void scheduleDelayed(BleControlTask task, long delay);
    void postCallback(final RefreshTask refreshTask);
}
