/*
 * Receives fused-location broadcasts, takes the last location from each result, and drops it if it
 * merely repeats the previously persisted fix. A kept location has its time corrected, then is
 * processed, logged with its update reason and passed to the listeners, in that order. Its
 * collaborators are fields filled in by inject() through the app component, and they must be set
 * before shouldHandle or handleIntent reads them.
 */
package com.garnoto.tile.location.update

import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult
import com.garnoto.tile.TileApplication
import com.garnoto.tile.di.DaggerReceiver
import com.garnoto.tile.location.LocationListeners
import com.garnoto.tile.location.LocationPersistor
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider

private val TAG = LocationUpdateReceiver::class.java.name

class LocationUpdateReceiver : DaggerReceiver() {

    lateinit var locationResultHelper: LocationResultHelper
    lateinit var listeners: LocationListeners
    lateinit var locationLogger: LocationUpdateLogger
    lateinit var locationPersistor: LocationPersistor
    lateinit var dateProvider: DateProvider

    override fun inject() {
        TileApplication.Companion.appComponent().inject(this)
    }

    override fun shouldHandle(intent: Intent): Boolean {
        return locationResultHelper.hasResult(intent)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        val locationResult = locationResultHelper.extractResult(intent)
        val location = locationResultHelper.extractLastLocation(locationResult)
        // A result with no last location, or no result at all, is ignored without logging.
        location?.let { location ->
            with(location) {
                // Because the time is corrected first, the 30-second redundancy window below
                // compares the corrected timestamp.
                time = dateProvider.correctTime(time)
            }
            if (!isRedundantLocation(location, locationPersistor.lastLocation)) {
                TLog.info(TAG, "Received location: $location")
                LocationUtils.processLocation(location)
                val updateReason = getUpdateReason()
                locationLogger.logLocationUpdate(location, updateReason)
                listeners.notifyLocationUpdated(location, updateReason)
            }
        }
    }

    /**
     * A location is redundant when it arrives within 30 seconds of the last one,
     * is not clearly more accurate, and lies within its own accuracy radius of it.
     */
    private fun isRedundantLocation(location: Location, lastLocation: Location?): Boolean {
        if (lastLocation == null) {
            return false
        }
        // Example: the last fix is at time 100000 with accuracy 10 m, and a new fix arrives at
        // 120000 with accuracy 9 m, 5 m away. 120000 is not past 130000, 9 is not below 8, and 5
        // does not exceed 9, so the new fix is redundant and dropped.
        if (location.time > lastLocation.time + 30000L) {
            return false
        }
        if (location.accuracy < lastLocation.accuracy * 0.8f) {
            return false
        }
        if (location.distanceTo(lastLocation) > location.accuracy) {
            return false
        }
        return true
    }

    protected fun getUpdateReason(): String {
        return "location"
    }

    class LocationResultHelper {

        fun hasResult(intent: Intent?): Boolean {
            return LocationResult.hasResult(intent)
        }

        fun extractResult(intent: Intent?): LocationResult? {
            return LocationResult.extractResult(intent)
        }

        fun extractLastLocation(locationResult: LocationResult?): Location? {
            return locationResult?.lastLocation
        }
    }
}
