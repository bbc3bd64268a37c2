/*
 * Converts an Android Location fix into a TileBundle of analytics properties. Time and accuracy
 * are always written; each optional reading is added only when the Location reports having it.
 */
package com.garnoto.tile.analytics;

import android.location.Location;

import com.pelsaza.utils.TileBundle;

public class LoggingUtil {

    public static TileBundle locationToBundle(Location location) {
        TileBundle bundle = new TileBundle();
        bundle.put("timestamp", location.getTime());
        bundle.put("accuracy", location.getAccuracy());
        // An absent optional reading leaves its key out of the bundle instead of storing a zero,
        // so readers must treat a missing key as unknown.
        if (location.hasBearing()) bundle.put("bearing", location.getBearing());
        if (location.hasSpeed()) bundle.put("speed", location.getSpeed());
        if (location.hasVerticalAccuracy()) bundle.put("vertical_accuracy", location.getVerticalAccuracyMeters());
        if (location.hasBearingAccuracy()) bundle.put("bearning_accuracy", location.getBearingAccuracyDegrees());
        if (location.hasSpeedAccuracy()) bundle.put("speed_accuracy", location.getSpeedAccuracyMetersPerSecond());
        return bundle;
    }

}
