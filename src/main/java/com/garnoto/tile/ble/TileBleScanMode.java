/*
 * Holds the current BLE scan state, stopped or scanning, which TileBleScanner reads as a guard
 * before starting or stopping a scan. It starts as STOPPED. Direct calls change or read the value
 * on the caller's thread, while the async variants post the same work to the injected executor.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.ble.improved.ScanModeReadListener;
import com.garnoto.tile.logs.MasterLog;

import java.util.concurrent.Executor;

public class TileBleScanMode {

    public static final String TAG = TileBleScanMode.class.getName();

    private BleMode mode = BleMode.STOPPED;
    private Executor executor;

    TileBleScanMode(Executor executor) {
        this.executor = executor;
    }

    public void setModeAsync(final BleMode mode) {
        executor.execute(() -> setModeInternal(mode));
    }

    public void setModeInternal(BleMode mode) {
        // Setting the mode it already has returns early, so only real changes are logged.
        if (this.mode != null && this.mode.equals(mode)) {
            return;
        }

        MasterLog.w(TAG, "bleMode=" + mode);
        this.mode = mode;
    }

    public BleMode getBleMode() {
        return mode;
    }

    /**
     * The listener gets the mode as it is when the posted task runs, not as it was at call time.
     */
    public void getModeAsync(final ScanModeReadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onScanModeRead(mode);
            }
        });
    }

    public enum BleMode {
        SCANNING,
        STOPPED
    }
}
