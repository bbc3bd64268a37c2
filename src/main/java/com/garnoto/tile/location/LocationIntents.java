/*
 * Builds explicit Intents aimed at the class returned by getServiceClass, each tagged with a
 * command string as its action; callers pass them to startService and the service tells the
 * commands apart by action. The two geofence commands also carry a list of Parcelable items under
 * the same extra key, so add and remove share one payload format.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.garnoto.tile.services.TileLocationService;

import java.util.ArrayList;

public class LocationIntents {

    /**
     * Every factory below goes through this method, so changing the returned class redirects all
     * commands at once.
     */
    public static Class getServiceClass() {
        return TileLocationService.class;
    }

    /**
     * Each call makes a new Intent, so a caller may alter the returned one without affecting
     * Intents built for others.
     */
    public static Intent stopLowPowerModeIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_STOP_LOW_POWER_MODE");
        return service;
    }

    public static Intent startLowPowerModeIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_START_LOW_POWER_MODE");
        return service;
    }

    public static Intent stopLocationUpdateIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_STOP_LOCATION_UPDATE");
        return service;
    }

    public static Intent foregroundLocationUpdatesIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_FOREGROUND_LOCATION_UPDATES");
        return service;
    }

    public static Intent intervalOnLostConnectionIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_INTERVAL_ON_LOST_CONNECTION");
        return service;
    }

    public static Intent startLocationPollForGeofenceIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_START_LOCATION_POLL_FOR_GEO_FENCE");
        return service;
    }

    /**
     * The list goes in as a Parcelable array list, so its elements must implement Parcelable; the
     * receiver reads it back under "EXTRA_GEO_FENCE_DATA".
     */
    public static Intent addGeofenceIntent(Context context, ArrayList<? extends Parcelable> tileGeofences) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_ADD_GEOFENCE");
        service.putParcelableArrayListExtra("EXTRA_GEO_FENCE_DATA", tileGeofences);
        return service;
    }

    public static Intent removeGeofenceIntent(Context context, ArrayList<? extends Parcelable> geofences) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_REMOVE_GEOFENCE");
        service.putParcelableArrayListExtra("EXTRA_GEO_FENCE_DATA", geofences);
        return service;
    }

    public static Intent stopActivityRecognitionIntent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_STOP_ACTIVITY_RECOGNITION");
        return service;

    }

    /**
     * A separate action from stopLocationUpdateIntent; TileLocationClient sends this one when
     * switching over to the V2 manager.
     */
    public static Intent stopLocationUpdateV1Intent(Context context) {
        Intent service = new Intent(context, getServiceClass());
        service.setAction("CMD_STOP_LOCATION_UPDATE_V1");
        return service;
    }
}
