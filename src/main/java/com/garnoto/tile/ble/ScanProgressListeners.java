/*
 * Fans scan progress and completion out to each listener that the base class's getIterable()
 * returns, one after another, with the same arguments.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.common.BaseObservableListeners;

public class ScanProgressListeners extends BaseObservableListeners<ScanProgressListener> {

    ScanProgressListeners() {
    }

    public void notifyScanProgress(long timeElapsed, long timeRemaining) {
        // There is no catch around the calls, so an exception from one listener stops the loop
        // before later listeners are reached.
        for (ScanProgressListener listener : getIterable()) {
            listener.onScanProgress(timeElapsed, timeRemaining);
        }
    }

    public void notifyScanComplete() {
        for (ScanProgressListener listener : getIterable()) {
            listener.onScanComplete();
        }
    }

}
