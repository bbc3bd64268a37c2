/*
 * Builds a geofence for a tag around a point and registers it with the controller delegate under
 * the geofence listener given at construction. It first asks the zone-availability delegate to
 * snap the point to a known zone, falling back to the raw point with a radius of 150 when no
 * location is returned. It then tells the per-call created listener the tag.
 */
package com.garnoto.tile.managers;

import android.location.Location;
import android.text.TextUtils;

import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;

public class CurrentLocationZoneBuilderHelper {

    private final GeofenceControllerDelegate geofenceDelegate;
    private GeofenceTriggeredListener geofenceListener;
    private ZoneAvailabilityDelegate zoneAvailabilityDelegate;

    public CurrentLocationZoneBuilderHelper(GeofenceControllerDelegate geofenceDelegate, GeofenceTriggeredListener geofenceListener, ZoneAvailabilityDelegate zoneAvailabilityDelegate) {
        this.geofenceDelegate = geofenceDelegate;
        this.geofenceListener = geofenceListener;
        this.zoneAvailabilityDelegate = zoneAvailabilityDelegate;
    }

    public void createGeofence(String tag, GeofenceCreatedListener geofenceCreatedListener, Location currentLocation) {
        GeofenceControllerManager.TileGeofence geofence;
        // A null or empty tag makes the call do nothing, and no created callback fires.
        if (!TextUtils.isEmpty(tag)) {
            Location zoneLocation = zoneAvailabilityDelegate.resolveLocation(currentLocation);
            if (zoneLocation != null) {
                // The resolved location's accuracy is used as the radius, which TileGeofence
                // raises to at least 150.
                geofence = new GeofenceControllerManager.TileGeofence(zoneLocation.getLatitude(), zoneLocation.getLongitude(), zoneLocation.getAccuracy(), tag);
            } else {
                geofence = new GeofenceControllerManager.TileGeofence(currentLocation.getLatitude(), currentLocation.getLongitude(), 150.0F, tag);
            }
            geofenceDelegate.addGeofence(geofence, geofenceListener);
            if (geofenceCreatedListener != null) {
                // This fires as soon as addGeofence returns, even if the controller only queued
                // the geofence as pending.
                geofenceCreatedListener.onGeofenceCreated(tag);
            }
        }
    }

    public void destroyGeofence(String tag) {
        geofenceDelegate.removeGeofence(tag);
    }

    public interface ZoneAvailabilityDelegate {
        Location resolveLocation(Location location);
    }

    public interface GeofenceCreatedListener {

        void onGeofenceCreated(String tag);
    }
}
