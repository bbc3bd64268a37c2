/*
 * Scan progress and completion callback. Both methods default to doing nothing.
 */
package com.garnoto.tile.ble;

public interface ScanProgressListener {
    default void onScanProgress(long timeElapsed, long timeRemaining) {
        // default no-op
    }

    default void onScanComplete() {
        // default no-op
    }
}
