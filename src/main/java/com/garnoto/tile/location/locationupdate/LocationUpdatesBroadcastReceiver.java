/*
 * Receives both broadcasts this package registers: fused location results under
 * ACTION_LOCATION_UPDATES and geofence events under ACTION_LOCATION_UPDATE_THRU_GEOFENCE. In both
 * cases it takes the newest location, passes it to the location manager and, when geofencing is
 * enabled, asks the manager to register geofences around that point, so each fix or exit moves the
 * geofences along. A null intent or any other action does nothing beyond injection and a log line.
 */
package com.garnoto.tile.location.locationupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationResult;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.logs.MasterLog;

public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = LocationUpdatesBroadcastReceiver.class.getName();

    TileLocationManagerV2 locationManager;
    AndroidOLocationFeatureManager featureManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fields are filled here on every broadcast, before any of them is read.
        TileApplication.getAppComponent().inject(this);
        String action;
        MasterLog.debug(TAG, "onReceive");
        if (intent != null) {
            action = intent.getAction();
            if ("ACTION_LOCATION_UPDATES".equals(action)) {
                // extractResult returns null for an intent that carries no location result, and
                // such a broadcast is dropped.
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    Location location = result.getLastLocation();
                    updateLocation(locationManager.getLastLocation(), location);
                    MasterLog.debug(TAG, action + " " + location);
                }
            } else if ("ACTION_LOCATION_UPDATE_THRU_GEOFENCE".equals(action)) {
                GeofencingEvent event = GeofencingEvent.fromIntent(intent);
                if (event.hasError()) {
                    MasterLog.error(TAG, "geofence intent service ERROR");
                } else {
                    // The transition name feeds only the log line below; an unrecognised value
                    // leaves it empty.
                    final int geofenceTransition = event.getGeofenceTransition();
                    String transitionName = "";
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        transitionName = GeofenceTriggeredListener.GeofenceEvent.ENTER.name();
                    } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        transitionName = GeofenceTriggeredListener.GeofenceEvent.EXIT.name();
                    } else if (geofenceTransition == 4) {
                        transitionName = GeofenceTriggeredListener.GeofenceEvent.DWELL.name();
                    }
                    // The location that caused the transition, not the geofence centre, becomes
                    // the new location.
                    Location location = event.getTriggeringLocation();
                    updateLocation(locationManager.getLastLocation(), location);

                    MasterLog.debug(TAG, action + " " + event.getTriggeringGeofences() + "____" + transitionName + "___" + location.getLatitude() + "," + location.getLongitude());
                }
            }
        }
    }

    /**
     * Updates the location manager first and then, only while the feature flag is on, re-registers
     * geofences centred on the new location.
     */
    public void updateLocation(Location oldLocation, Location newLocation) {
        locationManager.updateLocation(newLocation);
        if (featureManager.isGeofenceEnabled()) {
            locationManager.registerGeofences(newLocation);
        }
    }
}
