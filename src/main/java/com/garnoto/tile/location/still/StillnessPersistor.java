/*
 * Stores the stillness state in SharedPreferences as a boolean still flag and a baseline location
 * split across four keys. The baseline is also cached in memory: it is loaded once at construction
 * and kept in step by setLocation and clearPersistedLocation, so getLocation never reads
 * preferences.
 */
package com.garnoto.tile.location.still;

import android.content.SharedPreferences;
import android.location.Location;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.BaseTilePersistManager;

public class StillnessPersistor extends BaseTilePersistManager {
    private static final String TAG = StillnessPersistor.class.getName();

    /**
     * Null when no baseline is stored or after a clear.
     */
    private Location lastLocation;

    StillnessPersistor(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        MasterLog.v(TAG, "init");
        lastLocation = loadPersistedLocation();
    }

    public void setStill() {
        preferences.edit()
                .putBoolean("is_still", true)
                .apply();
    }

    public void clearStill() {
        // Does nothing when not still, which also leaves any stored location keys in place.
        if (!isStill()) {
          return;
        }
        preferences.edit()
                .putBoolean("is_still", false)
                .apply();
        clearPersistedLocation();
    }

    public boolean isStill() {
        return preferences.getBoolean("is_still", false);
    }

    public Location getLocation() {
        return lastLocation;
    }

    /**
     * Null clears both the cache and the stored keys. Otherwise the cache holds the caller's own
     * object and all four keys are rewritten.
     */
    public void setLocation(Location location) {
        lastLocation = location;
        if (location == null) {
            clearPersistedLocation();
            return;
        }
        preferences.edit()
                .putLong("still_location_timestamp", location.getTime())
                .putFloat("still_location_latitude", (float) location.getLatitude())
                .putFloat("still_location_longitude", (float) location.getLongitude())
                .putFloat("still_location_accuracy", location.getAccuracy())
                .apply();
    }

    private Location loadPersistedLocation() {
        // The timestamp key alone signals that a location is stored; the -1 and 0 defaults below
        // apply only if the other keys are missing.
        if (!preferences.contains("still_location_timestamp")) {
            return null;
        }
        long timestamp;
        double latitude;
        double longitude;
        float accuracy;
        timestamp = preferences.getLong("still_location_timestamp", -1);
        latitude = preferences.getFloat("still_location_latitude", 0);
        longitude = preferences.getFloat("still_location_longitude", 0);
        accuracy = preferences.getFloat("still_location_accuracy", 0);
        // Coordinates were saved as floats and are widened back to double, and every reloaded fix
        // gets the same fixed provider string.
        Location location = new Location("tile_persisted");
        location.setTime(timestamp);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return location;
    }

    private void clearPersistedLocation() {
        lastLocation = null;
        preferences.edit()
                .remove("still_location_timestamp")
                .remove("still_location_latitude")
                .remove("still_location_longitude")
                .remove("still_location_accuracy")
                .apply();
    }
}
