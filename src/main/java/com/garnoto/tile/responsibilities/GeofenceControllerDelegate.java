/*
 * Manages tile geofences keyed by a request id string. Callers add one with its trigger listener,
 * look it up, remove one or all, and forward a GeofenceEvent for an id.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.listeners.GeofenceTriggeredListener;
import com.garnoto.tile.managers.GeofenceControllerManager;

public interface GeofenceControllerDelegate {
    void addGeofence(GeofenceControllerManager.TileGeofence tileGeofence, GeofenceTriggeredListener geofenceTriggeredListener);

    void removeAllGeofences();

    void notifyGeofenceEvent(String requestId, GeofenceTriggeredListener.GeofenceEvent geofenceEvent);

    void removeGeofence(String requestId);

    GeofenceControllerManager.TileGeofence getTileGeofence(String requestId);
}
