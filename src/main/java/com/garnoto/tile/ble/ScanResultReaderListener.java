/*
 * Scan result callback. onScanResults defaults to a no-op, while implementers must supply
 * onScanError.
 */
package com.garnoto.tile.ble;

public interface ScanResultReaderListener {
    default void onScanResults(final String... addresses) {
    }//Default: No-op

    void onScanError(int scanError);
}
