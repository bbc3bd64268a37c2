/*
 * Action that passes the registered geofences to a listener's onGeofencesCreated.
 */
package com.garnoto.tile.location.geofence

class NotifyGeofencesCreated(private val geofences: Collection<TileGeofence>) :
    (GeofenceListener) -> Unit {
    override fun invoke(listener: GeofenceListener) {
        listener.onGeofencesCreated(geofences)
    }
}
