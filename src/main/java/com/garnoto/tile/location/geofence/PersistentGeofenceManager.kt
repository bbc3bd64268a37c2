/*
 * Keeps one exit-only geofence around the device's latest fix, so that leaving that area triggers
 * GeofenceReceiver. After onAppInitialize registers the inner listener, every accepted location
 * rebuilds the geofence. App upgrade and device restart rebuild it from the last known fix, and a
 * null last fix is skipped. The tag is fixed, so each add reuses the same request id, and the
 * platform replaces the earlier region instead of adding another one.
 */
package com.garnoto.tile.location.geofence

import com.garnoto.tile.location.LocationParamsFeatureManager
import android.location.Location
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import java.util.concurrent.Executor
import javax.inject.Inject
import timber.log.Timber

class PersistentGeofenceManager @Inject constructor(
    tileGeofenceClient: TileGeofenceClient,
    locationProvider: LocationProvider,
    private val locationListeners: LocationListeners,
    private val locationParamsFeatureManager: LocationParamsFeatureManager,
    workExecutor: Executor
) : AbstractGeofenceManager(tileGeofenceClient, locationProvider, workExecutor), AppLifecycleObject {

    /**
     * Until this runs, new fixes do not move the geofence. Only the upgrade and restart paths
     * update it.
     */
    override fun onAppInitialize() {
        locationListeners.registerListener(locationListener)
    }

    override fun onAppUpgrade(oldVersion: Int, newVersion: Int) {
        Timber.i("onAppUpgrade: updating Geofence")
        updateGeofence(locationProvider.getLastLocation())
    }

    override fun onDeviceRestart() {
        Timber.i("onDeviceRestart: updating Geofence")
        updateGeofence(locationProvider.getLastLocation())
    }

    /**
     * The listener is an inner class so its callback can call this manager's updateGeofence.
     */
    private val locationListener: LocationListener = TileLocationListenerImpl()

    override fun createGeofence(location: Location): TileGeofence {
        // The radius is the accuracy clamped to 150..500, on a copy: the caller's fix is the one the
        // last-location store and the other location listeners hold. For example, 80 gives 150.
        val loc = Location(location).apply { accuracy = accuracy.coerceIn(150f, 500f) }
        // The only trigger is "exit", which GeofenceReceiver reports to location listeners as
        // "exit_geofence".
        return TileGeofence("PERSISTENT_GEOFENCE", loc, "exit")
            .apply {
                // This is 120000 ms, or two minutes. It is positive, so PositiveOrNullDelegate
                // keeps it.
                responsivenessMillis = 120000

            }

    }

    private inner class TileLocationListenerImpl : LocationListener {
        override fun onLocationAccepted(location: Location, locationSource: String) {
            Timber.i("onLocationChanged updating Geofence. location=$location")
            updateGeofence(location)
        }
    }
}
