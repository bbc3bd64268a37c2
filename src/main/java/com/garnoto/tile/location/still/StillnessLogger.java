/*
 * Sends stillness-test events to remote logging as verbose events with fixed names, adding a
 * bundle of string values for location events. The success, warning and failure events share one
 * bundle layout, built from the previous location, the new location and the distance between them.
 */
package com.garnoto.tile.location.still;

import android.location.Location;
import android.os.Bundle;

import com.garnoto.tile.analytics.LoggingUtil;
import com.garnoto.tile.analytics.RemoteLogging;

public class StillnessLogger {
    private final RemoteLogging remoteLogging;

    StillnessLogger(RemoteLogging remoteLogging) {
        this.remoteLogging = remoteLogging;
    }

    public void logStillEnter() {
        remoteLogging.v("still_enter", null);
    }

    public void logStillExit() {
        remoteLogging.v("still_exit", null);
    }

    /**
     * Used when no baseline is stored yet, so only the new location is described.
     */
    public void logFirstLocation(Location newLocation) {
        Bundle bundle = new Bundle();
        bundle.putString("location", LoggingUtil.describeLocation(newLocation).toString());
        remoteLogging.v("first_location", bundle);
    }

    public void logSuccess(Location oldLocation, Location newLocation) {
        Bundle bundle = buildBundle(oldLocation, newLocation);
        remoteLogging.v("success", bundle);
    }

    public void logWarning(Location oldLocation, Location newLocation) {
        Bundle bundle = buildBundle(oldLocation, newLocation);
        remoteLogging.v("warning", bundle);
    }

    public void logFailure(Location oldLocation, Location newLocation) {
        Bundle bundle = buildBundle(oldLocation, newLocation);
        remoteLogging.v("failure", bundle);
    }

    /**
     * Both locations must be non-null. distanceTo returns meters as a float, which is stored in
     * its string form, for example "12.5".
     */
    private Bundle buildBundle(Location oldLocation, Location newLocation) {
        Bundle bundle = new Bundle();
        bundle.putString("old_location", LoggingUtil.describeLocation(oldLocation).toString());
        bundle.putString("new_location", LoggingUtil.describeLocation(newLocation).toString());
        bundle.putString("distance", String.valueOf(newLocation.distanceTo(oldLocation)));
        return bundle;
    }
}
