/*
 * Sends geofence failures to remote logging: logException puts the message under the "message" key
 * and logs it as a geofence "exception" event.
 */
package com.garnoto.tile.location.geofence

import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.utils.TileBundle

class GeofenceLogger(
    val remoteLogging: RemoteLogging,
    val bleAccessHelper: BleAccessHelper,
) {

    fun logException(message: String) {
        val bundle = TileBundle()
        bundle.put("message", message)
        remoteLogging.logGeofence("exception", bundle)
    }
}
