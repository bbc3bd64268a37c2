package com.garnoto.tile.leftbehind.separationalerts

import android.content.Context
import android.location.Location
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTrigger
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.pelsaza.android.data.table.SmartAlertLocation
import timber.log.Timber

/**
 * Holds the collaborators for separation alerts; debugNotifier is the only optional one and may be
 * null.
 */
class SeparationAlertNotifier(
    val context: Context,
    val debugNotifier: SmartAlertDebugNotifier?,
    val geocoderDelegate: GeocoderDelegate,
    val geoUtils: GeoUtils,
    val smartAlertListeners: SmartAlertListeners,
    val smartAlertSessionFactory: SmartAlertSessionFactory,
    val sessionRepository: SessionRepository,
    val dwellRepository: DwellRepository
) {

    /**
     * The user left the separation alert geofence: starts a separation alert session for it.
     */
    fun triggerSmartAlert(geofenceId: String, location: Location) {
        triggerSeparationAlert(geofenceId, location, "GEOFENCE")
    }

    /**
     * Starts a separation alert session for the geofence centred on location (its accuracy holds
     * the radius). Tiles seen since the arrival at the dwell area count as nearby. The geofence is
     * then stored as the triggered one, so a repeated trigger for the same id starts no second
     * session until the user enters it again.
     */
    fun triggerSeparationAlert(geofenceId: String, location: Location, trigger: String) {
        val smartAlertLocation = SmartAlertLocation(
            geofenceId,
            "",
            location.latitude,
            location.longitude,
            location.accuracy
        )
        val triggeredGeofence = dwellRepository.sharedPreferences.getString("TRIGGERED_SEPARATION_ALERT_GEOFENCE", null)
        if (triggeredGeofence == dwellRepository.gson.toJson(smartAlertLocation)) return
        val arrivalTimestamp = dwellRepository.sharedPreferences.getLong("LATEST_GEOFENCE_TIMESTAMP", 0L)
        // createSession names the location after a matching trusted place; otherwise the address
        // gives the name.
        val session = smartAlertSessionFactory.createSession(
            SmartAlertTrigger(smartAlertLocation, arrivalTimestamp, "SEPARATION_ALERT", trigger)
        )
        smartAlertSessionFactory.updateLocationName(smartAlertLocation)
        Timber.i("separation alert triggered: geofenceId=$geofenceId trigger=$trigger session=${session.id}")
        smartAlertListeners.notifySessionStarted(session)
        dwellRepository.sharedPreferences.edit()
            .putString("TRIGGERED_SEPARATION_ALERT_GEOFENCE", dwellRepository.gson.toJson(smartAlertLocation))
            .apply()
    }

    /**
     * The user is back inside the separation alert geofence: cancels its session, if one runs.
     */
    fun exitSmartAlert(geofenceId: String) {
        dwellRepository.sharedPreferences.edit().remove("TRIGGERED_SEPARATION_ALERT_GEOFENCE").apply()
        val session = sessionRepository.findSessionByLocationId(geofenceId) ?: return
        Timber.i("separation alert exited: geofenceId=$geofenceId session=${session.id}")
        smartAlertListeners.notifySessionCancelled(session)
    }
}
