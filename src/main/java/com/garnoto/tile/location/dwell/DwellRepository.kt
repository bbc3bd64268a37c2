/*
 * Reads back what DwellManager saves in shared preferences: the triggered and latest
 * separation-alert geofences as JSON, and the latest geofence id. It also exposes its Gson
 * instance for DwellManager's own reads and writes.
 */
package com.garnoto.tile.location.dwell

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger
import com.garnoto.tile.location.geofence.TileGeofence
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.SmartAlertLocation
import com.pelsaza.android.log.CrashlyticsLogger

class DwellRepository(
    @TilePrefs sharedPreferences: SharedPreferences,
    val gson: Gson,
    private val separationAlertsLogger: SeparationAlertsLogger
) : BaseTilePersistManager(sharedPreferences) {

    /**
     * Parses whatever DwellManager last wrote to this key, including the JSON null it writes when
     * the device re-enters the fence.
     */
    fun getTriggeredSmartAlertLocation(): SmartAlertLocation? {
        return sharedPreferences.getString("TRIGGERED_SEPARATION_ALERT_GEOFENCE", "").fromJson()
    }

    /**
     * Id of the latest separation-alert geofence that DwellManager created; empty when none.
     */
    fun getGeofenceId(): String {
        return sharedPreferences.getString("LATEST_SEPARATION_ALERT_GEOFENCE_ID", "").orEmpty()
    }

    /**
     * The latest separation-alert geofence that DwellManager stored as JSON; null when none.
     */
    fun getGeofence(): TileGeofence? {
        return sharedPreferences.getString("LATEST_SEPARATION_ALERT_GEOFENCE", "").fromJson()
    }

    /**
     * Only JSON syntax errors are caught. The raw string is logged before the result falls back to
     * null.
     */
    private inline fun <reified T> String?.fromJson() =
        try {
            gson.fromJson(this, T::class.java)
        } catch (e: JsonSyntaxException) {
            CrashlyticsLogger.log("json: $this")
            CrashlyticsLogger.logException(e)
            null
        }
}
