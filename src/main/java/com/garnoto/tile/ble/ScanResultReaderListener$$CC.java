/*
 * Static form of the default onScanResults. It takes the listener as _this and does nothing.
 */
package com.garnoto.tile.ble;

public abstract class ScanResultReaderListener$$CC {
    public static void onScanResults(ScanResultReaderListener _this, String... addresses) {
    }
}
