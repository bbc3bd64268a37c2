/*
 * Base for managers that build a geofence from a location fix through the subclass's
 * createGeofence and hand it to the client on the work executor. Null fixes are dropped before any
 * work is queued.
 */
package com.garnoto.tile.location.geofence

import android.location.Location
import com.pelsaza.android.location.LocationProvider
import java.util.concurrent.Executor

abstract class AbstractGeofenceManager(
    @JvmField val tileGeofenceClient: TileGeofenceClient,
    @JvmField protected val locationProvider: LocationProvider,
    private val workExecutor: Executor
) {

    abstract fun createGeofence(location: Location): TileGeofence

    fun updateGeofence(location: Location?) {
        if (location == null) return
        // The client call runs off the caller's thread because TileGeofenceClientImpl blocks until
        // the platform task finishes.
        workExecutor.execute {
            tileGeofenceClient.addGeofence(createGeofence(location))
        }
    }

}
