/*
 * Receives each batch from ScanEventBus before subscribers see it.
 */
package com.pelsaza.android.ble.scan

public interface ScanEventRecorder {

    public fun recordEvents(events: List<ScanEvent>)
}
