/*
 * Callbacks for geofence transitions, successful registration and failures. Only onGeofenceEvent
 * must be implemented, and the other two do nothing by default.
 */
package com.garnoto.tile.location.geofence

import android.location.Location

interface GeofenceListener {
    fun onGeofenceEvent(tags: Set<String?>?, trigger: String?, location: Location?)
    fun onGeofencesCreated(geofences: Collection<TileGeofence>) {}
    fun onGeofencesException(e: Exception) {}
}
