/*
 * Fans out geofence results to every listener held by the base listener collection: a new set of
 * geofences, a transition on one or more geofences, or a failure, each forwarded as the matching
 * callback.
 */
package com.garnoto.tile.location.geofence;

import android.location.Location;

import com.garnoto.tile.common.BaseObservableListeners;

import java.util.Collection;
import java.util.Set;

public class GeofenceListeners extends BaseObservableListeners<GeofenceListener> {
    GeofenceListeners() { }

    /**
     * Each listener receives the same collection instance through onGeofencesCreated.
     */
    public void notifyGeofencesChanged(Collection<TileGeofence> geofences) {
        for (GeofenceListener listener : getIterable()) {
            listener.onGeofencesCreated(geofences);
        }
    }

    /**
     * The ids, transition string and location reach each listener unchanged.
     */
    public void notifyGeofenceTransition(Set<String> geofenceIds, String transition, Location location) {
        for (GeofenceListener listener : getIterable()) {
            listener.onGeofenceEvent(geofenceIds, transition, location);
        }
    }

    public void notifyFailure(Exception e) {
        for (GeofenceListener listener : getIterable()) {
            listener.onGeofencesException(e);
        }
    }
}
