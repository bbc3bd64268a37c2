/*
 * Sends scan and connection queue events to remote logging and, depending on flags, to the
 * analytics delegate. Each public method packs its arguments into an Android Bundle. The private
 * helpers copy that Bundle into a TileBundle for remote logging on the SCAN or CONNECTION channel.
 * They pass the original Bundle to the analytics delegate only when the matching
 * ScanLogsFeatureManager check returns true.
 */
package com.garnoto.tile.ble;

import android.os.Bundle;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.analytics.Channel;
import com.pelsaza.utils.TileBundle;

/**
 * Logs scan and connection queue events; forwarding to analytics is controlled by the scan logs feature flag.
 */
public class ScanLogger {

    private final RemoteLogging remoteLogging;
    private TileEventAnalyticsDelegate eventAnalyticsDelegate;
    private ScanLogsFeatureManager scanLogsFeatureManager;

    ScanLogger(RemoteLogging remoteLogging, TileEventAnalyticsDelegate eventAnalyticsDelegate, ScanLogsFeatureManager scanLogsFeatureManager) {
        this.remoteLogging = remoteLogging;
        this.eventAnalyticsDelegate = eventAnalyticsDelegate;
        this.scanLogsFeatureManager = scanLogsFeatureManager;
    }

    public void logScanStart(long scanTime, long timeToWaitBetweenScans) {
        Bundle properties = new Bundle();
        properties.putLong("scan_time", scanTime);
        properties.putLong("time_between_scans", timeToWaitBetweenScans);
        logScanEvent("START_SCAN", properties);
    }

    /**
     * Unlike the other two public methods, a scan failure goes only to remote logging. No flag
     * affects it, and it never reaches the analytics delegate.
     */
    public void logScanFailed(int errorCode) {
        Bundle properties = new Bundle();
        properties.putInt("error_code", errorCode);
        remoteLogging.logEvent(Channel.SCAN, "SCAN_FAILED", toTileBundle(properties));
    }

    public void logConnectionQueueResult(int result, String tileId, String connectionRequestType, String reason) {
        Bundle properties = new Bundle();
        // The int result is stored under did_enqueue as given, and tileId under address.
        properties.putInt("did_enqueue", result);
        properties.putString("address", tileId);
        properties.putString("connection_request", connectionRequestType);
        properties.putString("reason", reason);
        logQueueEvent("CONNECTION_QUEUE_RESULT", properties);
    }

    private void logScanEvent(final String eventName, final Bundle properties) {
        remoteLogging.logEvent(Channel.SCAN, eventName, toTileBundle(properties));
        // Remote logging always happens first. The flag check runs on every event rather than once
        // at construction.
        if (scanLogsFeatureManager.isLogScansEnabled()) eventAnalyticsDelegate.logEvent(eventName, properties);
    }

    private void logQueueEvent(final String eventName, final Bundle properties) {
        remoteLogging.logEvent(Channel.CONNECTION, eventName, toTileBundle(properties));
        // Queue events use the CONNECTION channel and the log_queue check, which is off in the
        // default bundle.
        if (scanLogsFeatureManager.isLogQueueEnabled()) eventAnalyticsDelegate.logEvent(eventName, properties);
    }

    /**
     * Remote logging takes its properties as a TileBundle; each entry of the Bundle is copied.
     */
    private static TileBundle toTileBundle(Bundle properties) {
        TileBundle bundle = new TileBundle();
        // An empty Bundle yields an empty TileBundle, which is still logged.
        for (String key : properties.keySet()) {
            bundle.put(key, properties.get(key));
        }
        return bundle;
    }
}
