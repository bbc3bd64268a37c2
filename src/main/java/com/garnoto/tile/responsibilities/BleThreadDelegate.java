/*
 * Schedules runnables on a Bluetooth thread or the main thread, at once or after a delay; only the
 * Bluetooth-thread queue has a removal method.
 */
package com.garnoto.tile.responsibilities;

public interface BleThreadDelegate {
    void postOnBleThread(Runnable runnable);
    void postOnBleThreadDelayed(Runnable runnable, long delay);
    void postOnMainThread(Runnable runnable);
    void postOnMainThreadDelayed(Runnable runnable, long delay);
    void removeBleCallbacks(Runnable runnable);
}
