/*
 * Adds or removes geofences by tag. The Boolean result reports whether the operation succeeded.
 */
package com.garnoto.tile.location.geofence

interface TileGeofenceClient  {

    fun addGeofence(tileGeofence: TileGeofence): Boolean

    fun removeGeofence(tag: String): Boolean

}
