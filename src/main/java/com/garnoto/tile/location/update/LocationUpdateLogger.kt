/*
 * Formats location-update events into TileBundles and hands them to remoteLogging under fixed
 * event names. A request is reduced to its priority name and both intervals, a location to the
 * description LoggingUtil returns, and the app state to its enum name. Location fixes go through
 * logLocationEvent, while start, failure, exception and app-state events all go through
 * logLocationUpdatesEvent.
 */
package com.garnoto.tile.location.update

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.garnoto.tile.analytics.LoggingUtil
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.utils.TileBundle

class LocationUpdateLogger(
    val remoteLogging: RemoteLogging,
    val bleAccessHelper: BleAccessHelper
) {
    private fun locationToBundle(location: Location): TileBundle {
        return TileBundle().apply {
            putObject("location", LoggingUtil.describeLocation(location))
        }
    }

    private fun requestToBundle(locationRequest: LocationRequest): TileBundle {
        return TileBundle().apply {
            putString("priority", priorityToString(locationRequest.priority))
            putLong("interval", locationRequest.interval)
            putLong("fastest_interval", locationRequest.fastestInterval)
        }
    }

    /**
     * Maps the four known priority constants to names; any other value is logged as "unknown"
     * rather than failing.
     */
    private fun priorityToString(priority: Int): String {
        return when (priority) {
            LocationRequest.PRIORITY_HIGH_ACCURACY -> "high_accuracy"
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY -> "balanced_power_and_accuracy"
            LocationRequest.PRIORITY_LOW_POWER -> "low_power"
            LocationRequest.PRIORITY_NO_POWER -> "no_power"
            else -> "unknown"
        }
    }

    fun logException(message: String?) {
        val logBundle = TileBundle().apply {
            // The message may be null, as when an exception has no localized message.
            putString("exception", message)
        }
        remoteLogging.logLocationUpdatesEvent("exception", logBundle)
    }

    fun logAppState(appStateEnum: AppStateTrackerDelegate.AppStateEnum) {
        val logBundle = TileBundle().apply {
            putString("app_state", appStateEnum.name)
        }
        remoteLogging.logLocationUpdatesEvent("app_state", logBundle)
    }

    fun logLocationUpdate(location: Location, updateReason: String) {
        val logBundle = locationToBundle(location)
        logBundle.putString("update_reason", updateReason)
        // Bluetooth state is read at the moment of logging and stored as the string "true" or
        // "false", not as a boolean.
        logBundle.putString("bluetooth_enabled", bleAccessHelper.isBluetoothEnabled().toString())
        remoteLogging.logLocationEvent("location_update", logBundle)
    }

    fun logStartUpdates(locationRequest: LocationRequest) {
        val logBundle = requestToBundle(locationRequest)
        remoteLogging.logLocationUpdatesEvent("start_updates", logBundle)
    }

    /**
     * Shares requestToBundle with logStartUpdates, so success and failure events carry the same
     * fields and differ only by event name.
     */
    fun logStartUpdatesFailure(locationRequest: LocationRequest) {
        val logBundle = requestToBundle(locationRequest)
        remoteLogging.logLocationUpdatesEvent("start_updates_failure", logBundle)
    }

}
