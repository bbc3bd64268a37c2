/*
 * Static forms of ScanProgressListener's default methods. Each takes the listener as _this and
 * does nothing.
 */
package com.garnoto.tile.ble;

public abstract class ScanProgressListener$$CC {
    public static void onScanProgress(ScanProgressListener _this, long timeElapsed, long timeRemaining) {
    }

    public static void onScanComplete(ScanProgressListener _this) {
    }
}
