/*
 * Fans scan results and scan errors out to every listener the base class currently holds: one call
 * passes the whole address array to each listener, the other passes one error code.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.common.BaseObservableListeners;

public class ScanResultReaderListeners extends BaseObservableListeners<ScanResultReaderListener> {


    /**
     * Each listener gets the same varargs array, so a listener that changes it changes what later
     * listeners see.
     */
    public void notifyAddresses(String... addresses) {
        for (ScanResultReaderListener listener : getIterable()) {
            listener.onScanResults(addresses);
        }
    }

    /**
     * The integer goes to each listener's onScanError unchanged.
     */
    public void notifyScanState(int errorCode) {
        for (ScanResultReaderListener listener : getIterable()) {
            listener.onScanError(errorCode);
        }
    }
}
