/*
 * Fans location events out to the registered LocationListener instances and drops updates that
 * fail an accuracy check. Accepted updates reach listeners synchronously on the caller's thread.
 * Then, on the executor, an analytics event is tracked and listeners get onLocationUpdateSent, so
 * that callback comes after onLocationUpdated for the same fix. Errors and unavailability are
 * delivered only on the executor, and the analytics delegate is fetched lazily on first use there.
 */
package com.garnoto.tile.location

import android.location.Location
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.BaseObservableListeners
import dagger.Lazy
import java.util.concurrent.Executor

class LocationListeners(private val tileEventAnalyticsDelegateLazy: Lazy<TileEventAnalyticsDelegate>, private val executor: Executor) : BaseObservableListeners<LocationListener>() {

    fun onLocationUpdated(location: Location, locationReason: String) {
        // A rejected fix reaches no listener and tracks no analytics event.
        if (!isAccurateLocation(location)) {
            TLog.d(LOCATION_LISTENERS_TAG, "Location accuracy criteria not met: accuracy=${location.accuracy}")
            return
        }
        getIterable().forEach { it.onLocationUpdated(location, locationReason) }
        // The analytics call and the sent notification run off the caller's thread, so a slow
        // tracker does not delay the synchronous callbacks above.
        executor.execute {
            tileEventAnalyticsDelegateLazy.get().trackEvent("location_update_ver_3", locationReason)
            getIterable().forEach { it.onLocationUpdateSent(location, locationReason) }
        }
    }

    fun onLocationError(e: Exception) {
        executor.execute { getIterable().forEach { it.onLocationError(e) } }
    }

    fun onLocationUnavailable() {
        executor.execute { getIterable().forEach { it.onLocationUnavailable() } }
    }

    /**
     * Rejects invalid coordinates, the default coordinates as GeneralUtils judges them,
     * non-positive accuracy, and accuracy above 1000 metres. For example, an accuracy of 1000
     * passes, while 1000.5 fails and 0 fails.
     */
    private fun isAccurateLocation(location: Location): Boolean {
        val lat = location.latitude
        val lon = location.longitude

        if (!GeneralUtils.isValidLatLng(lat, lon)) return false
        if (GeneralUtils.isDefaultLatLng(lat, lon)) return false
        // This also catches 0, which Location reports when no accuracy is set. Such fixes are
        // logged to Crashlytics as well as being rejected.
        if (location.accuracy <= 0) {
            val message = "Location has negative accuracy: ${location.accuracy}"
            TLog.d(LOCATION_LISTENERS_TAG, message)
            CrashlyticsLogger.logException(IllegalArgumentException(message))
            return false
        }
        return location.accuracy <= 1000
    }
}
