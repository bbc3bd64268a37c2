/*
 * Holds one geofence event's tags, trigger and fix so the notifier can replay it as
 * onGeofenceEvent on each listener.
 */
package com.garnoto.tile.location.geofence

import android.location.Location

class NotifyGeofenceEvent(
    private val tags: Set<String?>?,
    private val trigger: String?,
    private val location: Location?
) : (GeofenceListener) -> Unit {
    override fun invoke(listener: GeofenceListener) {
        listener.onGeofenceEvent(tags, trigger, location)
    }
}
