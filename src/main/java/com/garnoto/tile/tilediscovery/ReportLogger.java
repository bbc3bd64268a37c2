/*
 * Packs a list of tile UUIDs, a location summary and a reason tag into an Android Bundle and sends
 * it to RemoteLogging as one "tile_report" event.
 */
package com.garnoto.tile.tilediscovery;

import android.location.Location;
import android.os.Bundle;

import com.garnoto.tile.analytics.LoggingUtil;
import com.garnoto.tile.analytics.RemoteLogging;

import java.util.ArrayList;

public class ReportLogger {

    private final RemoteLogging remoteLogging;

    /**
     * Package-private, so instances come from ReportLogger_Factory or other code in this package.
     */
    ReportLogger(RemoteLogging remoteLogging) {
        this.remoteLogging = remoteLogging;
    }

    public void logReport(ArrayList<String> tileUuids, Location location, String tag) {
        Bundle tileReportingBundle = new Bundle();
        tileReportingBundle.putStringArrayList("tile_uuids", tileUuids);
        tileReportingBundle.putString("location", LoggingUtil.getLocationInfo(location).toString());
        tileReportingBundle.putString("update_reason", tag);
        remoteLogging.logEvent("tile_report", tileReportingBundle);
    }
}
