/*
 * Follows where the device settles and arms a separation alert at that spot. Accepted fixes and
 * dwell-geofence exits keep a dwell geofence around the current position. Once the device stays
 * inside it long enough for the dwell trigger, a 100 m separation-alert geofence is added there.
 * Geofence-created callbacks save the latest geofence of each kind as JSON in the repository's
 * shared preferences, giving each new separation-alert geofence a new id. Leaving that geofence
 * later triggers a smart alert at its saved center and radius, and coming back clears the
 * triggered alert and ends it.
 */
package com.garnoto.tile.location.dwell

import android.location.Location
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.geofence.AbstractGeofenceManager
import com.garnoto.tile.location.geofence.GeofenceListener
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofence
import com.garnoto.tile.location.geofence.TileGeofenceClient
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.Executor

/**
 * The geofence client, location provider and executor go only to the base class. The other
 * dependencies are used by the inner listener.
 */
class DwellManager(
    private val dwellLogger: DwellLogger,
    private val separationAlertNotifier: SeparationAlertNotifier,
    private val dwellRepository: DwellRepository,
    private val tileClock: TileClock,
    tileGeofenceClient: TileGeofenceClient,
    locationProvider: LocationProvider,
    workExecutor: Executor,
    private val locationListeners: LocationListeners,
    private val geofenceNotifier: GeofenceNotifier
) : AbstractGeofenceManager(
    tileGeofenceClient = tileGeofenceClient,
    locationProvider = locationProvider,
    workExecutor = workExecutor
), AppLifecycleObject {

    /**
     * This single instance is registered with both event sources. Its callbacks share state only
     * through the repository's shared preferences.
     */
    private val listenerImpl = ListenerImpl()

    /**
     * Accepted locations and geofence events both reach the one listener.
     */
    override fun onAppInitialize() {
        locationListeners.registerListener(listenerImpl)
        geofenceNotifier.addListener(listenerImpl)
    }

    override fun createGeofence(location: Location): TileGeofence {
        // The radius is the accuracy clamped to 100–150 m, on a copy: the caller's fix is the one
        // the last-location store and the other location listeners hold. For example, a 40 m fix
        // gives 100 and a 300 m fix 150.
        val loc = Location(location).apply { accuracy = accuracy.coerceIn(100f, 150f) }
        // The dwell trigger is what creates the separation-alert geofence below. The same 150000
        // is logged as the dwell time in onGeofencesCreated, so change both together.
        return TileGeofence(
            "DWELL_GEOFENCE",
            loc,
            "exit",
            "dwell",
            "enter"
        ).apply {
            // 2.5 minutes in milliseconds
            loiteringDelay = 150000
        }
    }

    private inner class ListenerImpl : GeofenceListener, LocationListener {
        /**
         * Events with no tags or no location are ignored. The two tag checks are independent, so
         * an event that carries both tags runs both blocks, separation alert first.
         */
        override fun onGeofenceEvent(tags: Set<String?>?, trigger: String?, location: Location?) {
            if (tags == null || location == null) return
            if (tags.contains("SEPARATION_ALERT_GEOFENCE")) {
                logGeofenceEvent(location, "SEPARATION_ALERT_GEOFENCE", trigger)

                // The id is read before branching, so exit and enter both report the id of the
                // latest separation-alert geofence that was created. A missing id reads as empty.
                val geofenceId = dwellRepository.sharedPreferences
                    .getString("LATEST_SEPARATION_ALERT_GEOFENCE_ID", "").orEmpty()
                val isExit = trigger == "exit"
                val isEnter = trigger == "enter"
                when {
                    isExit -> {
                        val json = dwellRepository.sharedPreferences.getString("LATEST_SEPARATION_ALERT_GEOFENCE", "")
                        // Malformed JSON is logged and treated as no geofence, and the exit then
                        // triggers no alert.
                        val latestSmartAlertGeofence = try {
                            dwellRepository.gson.fromJson(json, TileGeofence::class.java)
                        } catch (e: JsonSyntaxException) {
                            CrashlyticsLogger.log("json: $json")
                            CrashlyticsLogger.logException(e)
                            null
                        }
                        latestSmartAlertGeofence?.let {
                            // The saved center is rebuilt as a Location with the fence radius in
                            // accuracy, so the notifier gets the fence circle rather than the
                            // event's fix.
                            val tileGeofenceLocation = Location(it.tag).apply {
                                latitude = it.latitude
                                longitude = it.longitude
                                accuracy = it.radius
                            }
                            dwellLogger.logSmartAlertGeofenceExitEvent(geofenceId)
                            separationAlertNotifier.triggerSmartAlert(geofenceId, tileGeofenceLocation)
                        }
                    }

                    // Gson writes null as the JSON literal null. getTriggeredSmartAlertLocation in
                    // the repository reads this key back.
                    isEnter -> {
                        // remove the current triggered smart alert
                        dwellRepository.sharedPreferences.edit()
                            .putString("TRIGGERED_SEPARATION_ALERT_GEOFENCE", dwellRepository.gson.toJson(null as Any?))
                            .apply()

                        // save the latest geofence timestamp as the enter timestamp
                        val enterTimestamp = dwellRepository.sharedPreferences.getLong("LATEST_GEOFENCE_TIMESTAMP", 0L)
                        // LATEST_GEOFENCE_TIMESTAMP holds the time of the last dwell-geofence
                        // enter. ENTER_TIMESTAMP therefore marks that arrival, not this enter
                        // event, and it is 0 if no dwell enter was ever recorded.
                        Timber.i("enter timestamp = $enterTimestamp")
                        dwellRepository.sharedPreferences.edit().putLong("ENTER_TIMESTAMP", enterTimestamp).apply()

                        separationAlertNotifier.exitSmartAlert(geofenceId)
                    }
                }
            }

            if (tags.contains("DWELL_GEOFENCE")) {
                logGeofenceEvent(location, "DWELL_GEOFENCE", trigger)
                when (trigger) {
                    "enter" -> {
                        // For example, a dwell enter at clock time T stores T. When the
                        // separation-alert geofence is created, T is logged as its arrival
                        // timestamp, and a later re-entry copies T into ENTER_TIMESTAMP.
                        val timestamp = tileClock.currentTimeMillis()
                        Timber.i("latest dwell geofence timestamp = $timestamp")
                        dwellRepository.sharedPreferences.edit().putLong("LATEST_GEOFENCE_TIMESTAMP", timestamp).apply()
                    }

                    "exit" -> {
                        // Leaving the dwell geofence moves it to the exit location, so the next
                        // place where the device settles can be found.
                        updateGeofence(location)
                    }

                    "dwell" -> {
                        // The alert fence is centered on the dwell location with a fixed 100 m
                        // radius, whatever the fix's own accuracy is.
                        val alertGeofenceLocation = Location("SEPARATION_ALERT_GEOFENCE").apply {
                            latitude = location.latitude
                            longitude = location.longitude
                            accuracy = 100.0f
                        }
                        dwellLogger.logSmartAlertGeofenceCreateEvent("SEPARATION_ALERT_GEOFENCE")
                        // The separation alert geofence only watches exit and enter, not dwell
                        val alertGeofence = TileGeofence(
                            "SEPARATION_ALERT_GEOFENCE",
                            alertGeofenceLocation,
                            "exit",
                            "enter"
                        )
                        // The new geofence comes back through onGeofencesCreated, which is where
                        // it gets its id and is saved.
                        tileGeofenceClient.addGeofence(alertGeofence)
                    }
                }
            }
        }

        /**
         * Only the dwell and separation-alert tags are handled. Geofences with any other tag are
         * skipped.
         */
        override fun onGeofencesCreated(geofences: Collection<TileGeofence>) {
            geofences.forEach { geofence ->
                if (!isDwellGeofenceEvent(geofence.tag)) {
                    return@forEach
                }
                separationAlertNotifier.debugNotifier?.showDebugNotification(
                    title = "Geofence Create: ${geofence.tag}",
                    subTitle = "latitude: ${geofence.latitude} longitude: ${geofence.longitude} radius: ${geofence.radius}"
                )

                val isDwell = geofence.tag == "DWELL_GEOFENCE"
                val isSmartAlert = geofence.tag == "SEPARATION_ALERT_GEOFENCE"
                if (isDwell) {
                    dwellRepository.sharedPreferences.edit()
                        .putString("LATEST_DWELL_GEOFENCE", dwellRepository.gson.toJson(geofence)).apply()
                } else if (isSmartAlert) {
                    // Each creation gets a new random id, so exit and enter events that follow a
                    // re-creation report the new id.
                    val id = UUID.randomUUID().toString()
                    dwellRepository.sharedPreferences.edit()
                        .putString("LATEST_SEPARATION_ALERT_GEOFENCE", dwellRepository.gson.toJson(geofence)).apply()
                    dwellRepository.sharedPreferences.edit().putString("LATEST_SEPARATION_ALERT_GEOFENCE_ID", id)
                        .apply()

                    // Reads 0 when no dwell-enter timestamp has been stored.
                    val arrivalTimestamp = dwellRepository.sharedPreferences.getLong("LATEST_GEOFENCE_TIMESTAMP", 0)
                    dwellLogger.logSmartAlertGeofenceCreatedEvent(
                        geofenceId = id,
                        radius = geofence.radius,
                        dwelltime = 150000,
                        timestamp = arrivalTimestamp
                    )
                }
            }
        }

        /**
         * These tags must match the ones that createGeofence and the dwell branch above give their
         * geofences.
         */
        private fun isDwellGeofenceEvent(geofence: String): Boolean {
            return when (geofence) {
                "DWELL_GEOFENCE" -> true
                "SEPARATION_ALERT_GEOFENCE" -> true
                else -> false
            }
        }

        private fun logGeofenceEvent(location: Location, geofence: String, trigger: String?) {
            separationAlertNotifier.debugNotifier?.showDebugNotification(
                title = "Geofence Event occurred: $geofence",
                subTitle = "$trigger @ latitude: ${location.latitude} longitude: ${location.longitude} radius: ${location.accuracy}"
            )
        }

        /**
         * Every accepted fix is checked against the saved dwell geofence, rebuilt as a Location
         * with the radius in accuracy. A missing or malformed record gives a null circle, and that
         * null is passed as it is.
         */
        override fun onLocationAccepted(location: Location, source: String) {
            val json = dwellRepository.sharedPreferences.getString("LATEST_DWELL_GEOFENCE", "")
            val latestDwellGeofence = try {
                dwellRepository.gson.fromJson(json, TileGeofence::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.log("json: $json")
                CrashlyticsLogger.logException(e)
                null
            }
            val event = latestDwellGeofence
                ?.let {
                    Location(it.tag).apply {
                        latitude = it.latitude
                        longitude = it.longitude
                        accuracy = it.radius
                    }
                }
            // The fix's own accuracy is passed as well. If the check fails, the geofence is
            // updated around this fix.
            if (!LocationUtils.isLocationInsideGeofence(location.latitude, location.longitude, location.accuracy, event)) {
                updateGeofence(location = location)
            }
        }
    }
}
