/*
 * Filters each incoming location and fans it out to registered LocationListener instances.
 * notifyListeners reads the provider's previous location and checks the new fix with isAcceptable.
 * It logs an analytics event whether the fix passes or not, and returns early on rejection.
 * Accepted fixes reach onLocationReceived synchronously on the caller's thread, then
 * onLocationAccepted on the executor. TileLocationUpdateClientImpl reuses the exposed executor and
 * getIterable for its own start, stop and error callbacks, so those also run on this executor.
 */
package com.pelsaza.android.location

import android.location.Location
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.BaseObservableListeners
import dagger.Lazy
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import timber.log.Timber

class LocationListeners(
    private val locationProviderLazy: Lazy<LocationProvider>,
    executor: ExecutorService

) : BaseObservableListeners<LocationListener>() {
    /**
     * Exposed only as an Executor, so callers can queue work but cannot shut the service down
     * through this reference.
     */
    val executor: Executor = executor

    fun notifyListeners(location: Location, reason: String) {
        Timber.d("location received: ts=${location.time} accuracy=${location.accuracy} reason=$reason")

        // Resolved lazily on each call. The previous location only fills the event's comparison
        // fields and plays no part in acceptance.
        val locationProvider = locationProviderLazy.get()
        val lastLocation = locationProvider.getLastLocation()

        // Null when no earlier location exists; in that case the distance and previous-location
        // fields are left out of the event.
        val distance = lastLocation?.distanceTo(location)
        val accepted = location.isAcceptable()

        if (!accepted) {
            Timber.w("Location accuracy criteria not met: accuracy=${location.accuracy}")
            logEvent("LOCATION_NOT_ACCEPTED", "TileAppSystem", "C") {
                bundle.put("reason", reason)
                putFloat("accuracy", location.accuracy)
                if (location.hasSpeed()) {
                    putFloat("speed", location.speed)
                }
                distance?.let { putFloat("previous_location_distance", it) }
                if (lastLocation != null) {
                    bundle.put("previous_location_time", lastLocation.time)
                }
                if (lastLocation != null) {
                    putFloat("previous_location_accuracy", lastLocation.accuracy)
                }
            }
            return
        }

        logEvent("LOCATION", "TileAppSystem", "C") {
            bundle.put("reason", reason)
            putFloat("accuracy", location.accuracy)
            if (location.hasSpeed()) {
                putFloat("speed", location.speed)
            }
            distance?.let { putFloat("previous_location_distance", it) }
            if (lastLocation != null) {
                bundle.put("previous_location_time", lastLocation.time)
            }
            if (lastLocation != null) {
                putFloat("previous_location_accuracy", lastLocation.accuracy)
            }
        }

        // Runs on the caller's thread, before onLocationAccepted is queued for the same fix.
        for (listener in getIterable()) {
            listener.onLocationReceived(location, reason)
        }

        executor.execute {
            for (listener in getIterable()) {
                listener.onLocationAccepted(location, reason)
            }
        }
    }

    /**
     * Rejects invalid or excluded coordinates, accuracy of zero or below, and accuracy above 1000
     * m. For example, accuracy 1000 passes but 1000.5 fails.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun Location.isAcceptable(): Boolean {
        if (!GeneralUtils.isValidCoordinate(latitude, longitude) ||
            GeneralUtils.isExcludedCoordinate(latitude, longitude)) {
            return false
        }

        // Zero accuracy also lands here and is reported as an exception instead of being dropped
        // silently.
        if (accuracy <= 0) {
            val errMsg = "Location has negative accuracy: $accuracy"
            Timber.e(errMsg)
            CrashlyticsLogger.logException(IllegalArgumentException(errMsg))
            return false
        }

        if (accuracy > LOCATION_ACCURACY_THRESHOLD_IN_METERS) {
            return false
        }

        return true
    }

    private companion object {
        /**
         * In meters, compared against Location.accuracy.
         */
        const val LOCATION_ACCURACY_THRESHOLD_IN_METERS = 1000f
    }
}
