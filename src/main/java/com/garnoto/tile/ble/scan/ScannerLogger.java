/*
 * Sends one remote analytics event for each scanner lifecycle step, each under a fixed event name.
 * Apart from the shared RemoteLogging instance, the class holds no state.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.analytics.RemoteLogging;

public class ScannerLogger {

    private final RemoteLogging remoteLogging;

    /**
     * The constructor is package-private, so instances come from ScannerLogger_Factory or from
     * other code in this package.
     */
    ScannerLogger(RemoteLogging remoteLogging) {
        this.remoteLogging = remoteLogging;
    }

    public void logAlreadyScanning() {
        // Every method passes null as the second argument, so each event carries only its name.
        // Adding an event means adding a method with its own name string.
        remoteLogging.logEvent("already_scanning", null);
    }

    public void logStartScan() {
        remoteLogging.logEvent("start_scan", null);
    }

    public void logStartScanRunnable() {
        remoteLogging.logEvent("start_scan_runnable", null);
    }

    public void logStopScan() {
        remoteLogging.logEvent("stop_scan", null);
    }

    public void logStopScanRunnable() {
        remoteLogging.logEvent("stop_scan_runnable", null);
    }

    public void logRestartScanRunnable() {
        remoteLogging.logEvent("restart_scan_runnable", null);
    }

    public void logStopThenStartScan() {
        remoteLogging.logEvent("stop_then_start_scan", null);
    }

    public void logCancelScans() {
        remoteLogging.logEvent("cancel_scans", null);
    }
}
