/*
 * Implements LocationUpdateLogger by turning each location lifecycle event into one remote log
 * entry. The start and start-failure events share buildLocationRequestBundle, so both carry the
 * same priority and interval fields, while the two stop events send no bundle at all. Most events
 * go through logLocation with a short event name. logLocationUpdate instead posts straight to the
 * LOCATION channel through logEvent and adds the current Bluetooth state.
 */
package com.garnoto.tile.location.update

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationRequest.PRIORITY_LOW_POWER
import com.google.android.gms.location.LocationRequest.PRIORITY_NO_POWER
import com.garnoto.tile.analytics.LoggingUtil
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.android.analytics.Channel
import com.pelsaza.android.location.update.LocationUpdateLogger
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.TileBundle

class LocationUpdateLoggerImpl(
    val remoteLogging: RemoteLogging,
    val bleAccessHelper: BleAccessHelper,
) : LocationUpdateLogger {

    override fun logStartUpdates(request: LocationRequest) {
        remoteLogging.logLocation("start_updates", buildLocationRequestBundle(request))
    }

    override fun logAppState(appState: AppStateTrackerDelegate.AppStateEnum) {
        val bundle = TileBundle()
        bundle.put("app_state", appState.name)
        remoteLogging.logLocation("app_state", bundle)
    }

    override fun logException(message: String) {
        val bundle = TileBundle()
        bundle.put("exception", message)
        remoteLogging.logLocation("exception", bundle)
    }

    override fun logStartUpdatesFailure(request: LocationRequest) {
        remoteLogging.logLocation("start_updates_failure", buildLocationRequestBundle(request))
    }

    override fun logStopUpdatesFailure() {
        remoteLogging.logLocation("stop_updates_failure", null)
    }

    override fun logStopUpdates() {
        remoteLogging.logLocation("stop_updates", null)
    }

    /**
     * Each fix is logged with the location flattened by LoggingUtil and a fixed update_reason of
     * "location". Bluetooth state is read at log time and stored as the string "true" or "false".
     */
    override fun logLocationUpdate(location: Location) {
        val bundle = TileBundle()
        bundle.put("location", LoggingUtil.locationToBundle(location))
        bundle.put("update_reason", "location")
        bundle.put("bluetooth_enabled", bleAccessHelper.isBluetoothEnabled().toString())
        remoteLogging.logEvent(Channel.LOCATION, "location_update", bundle)
    }

    companion object {
        /**
         * Builds the request description used by both start events and can be called without an
         * instance; the intervals are copied as the request reports them, with no unit conversion.
         */
        fun buildLocationRequestBundle(request: LocationRequest): TileBundle {
            val bundle = TileBundle()
            bundle.put(
                "priority", when (request.priority) {
                    PRIORITY_HIGH_ACCURACY -> "high_accuracy"
                    PRIORITY_BALANCED_POWER_ACCURACY -> "balanced_power_and_accuracy"
                    PRIORITY_LOW_POWER -> "low_power"
                    PRIORITY_NO_POWER -> "no_power"
                    else -> "unknown"
                }
            )
            bundle.put("interval", request.interval)
            bundle.put("fastest_interval", request.fastestInterval)
            return bundle
        }
    }
}
