/*
 * Action that passes one failure to a listener's onGeofencesException.
 */
package com.garnoto.tile.location.geofence

class NotifyGeofencesException(private val exception: Exception) :
    (GeofenceListener) -> Unit {
    override fun invoke(listener: GeofenceListener) {
        listener.onGeofencesException(exception)
    }
}
