/*
 * Receives geofence events through an inner listener and turns them into smart alert session
 * changes; start registers the listener with geofenceNotifier and stop removes it. For each tagged
 * geofence id found in the repository's separation alert uuid set, the listener logs an analytics
 * bundle and then dispatches. Exit starts a session on workExecutor unless the exit fix is too
 * inaccurate, enter ends any session for that id, and dwell ends the session and records the dwell
 * location. The dwell map in GeoTriggerDwellRepository is shared state: dwell writes it, while
 * exit and endSession clear it.
 */
package com.garnoto.tile.leftbehind.common.triggers

import android.location.Location
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTrigger
import com.pelsaza.android.data.table.SmartAlertLocation
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceListener
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.location.geofence.TileGeofence
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.pelsaza.utils.TileBundle
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * Listens for and handles Geofence event notifications (enter / exit / dwell).
 */
class GeofenceTriggerManager constructor(
    private val geofenceNotifier: GeofenceNotifier,
    private val leftBehindLogger: LeftBehindLogger,
    val trustedPlaceManager: TrustedPlaceManager,
    private val jobManager: JobManager,
    private val smartAlertRepository: SmartAlertRepository,
    val dwellRepository: DwellRepository,
    private val sessionRepository: SessionRepository,
    private val geoTriggerDwellRepository: GeoTriggerDwellRepository,
    val smartAlertListeners: SmartAlertListeners,
    val smartAlertSessionFactory: SmartAlertSessionFactory,
    private val workExecutor: Executor
) {
    val geofenceListener: GeofenceListenerImpl = GeofenceListenerImpl()

    /**
     * Geofence events reach geofenceListener from now on. Adding twice keeps one registration.
     */
    fun start() {
        geofenceNotifier.removeListener(geofenceListener)
        geofenceNotifier.addListener(geofenceListener)
    }

    fun stop() {
        geofenceNotifier.removeListener(geofenceListener)
    }

    fun endSession(geofenceId: String) {
        // The dwell record is cleared whether or not a session exists; listeners are told only
        // when one is found.
        val session = sessionRepository.findSessionByLocationId(geofenceId)
        geoTriggerDwellRepository.removeDwelledGeofence(geofenceId)
        session?.let {
            smartAlertListeners.notifySessionCancelled(it)
        }
    }

    /**
     * Logic triggered when the user exits from a geofence.
     */
    internal fun onGeofenceExited(location: Location, geofenceId: String) {
        Timber.i("User exited geofenceId=$geofenceId at location=$location")

        // Exit fixes with accuracy of 1000 m or more are rejected and logged; for example accuracy
        // 1200 stops here, while 950 goes on.
        val exitLocationMaxAccuracy = 1000.0
        val exitLocationAccuracy = location.accuracy

        if (exitLocationAccuracy >= exitLocationMaxAccuracy) {
            Timber.i(
                "Do not schedule. Exit Accuracy $exitLocationAccuracy is greater " +
                        "than $exitLocationMaxAccuracy"
            )
            val rejectBundle = TileBundle()
            rejectBundle.put("geofence_id", geofenceId)
            rejectBundle.put(
                "reason", "exit accuracy is greater than maximum accuracy $exitLocationMaxAccuracy"
            )
            leftBehindLogger.logEvent(
                "LEFT_HOME_WITHOUT_X_ALGORITHM_DID_NOT_START", "TileApp", "B",
                rejectBundle
            )
            return
        }
        // The dwell, if any, tells since when the user stayed at the place.
        val dwelledLocation = geoTriggerDwellRepository.dwelledGeofences[geofenceId]
        // The dwell Location was read just above, so its time still reaches the trigger below even
        // though the stored entry is gone before the executor runs.
        geoTriggerDwellRepository.removeDwelledGeofence(geofenceId)

        // Session start is handed to workExecutor rather than run inline. The exited geofence
        // is the place the session is about.
        workExecutor.execute {
            // A geofence with no trusted place stops here, after its dwell entry was already
            // cleared.
            val trustedPlace = trustedPlaceManager.getTrustedPlace(geofenceId)
            if (trustedPlace == null) {
                Timber.i("Do not schedule. No place for geofenceId=$geofenceId")
                return@execute
            }
            val smartAlertLocation = SmartAlertLocation(
                geofenceId,
                trustedPlace.label,
                trustedPlace.latitude,
                trustedPlace.longitude,
                trustedPlace.radius
            )
            // The trigger time is the dwell fix's time when one was recorded, otherwise the exit
            // fix's time.
            val trigger = SmartAlertTrigger(
                smartAlertLocation,
                dwelledLocation?.time ?: location.time,
                "LYWX"
            )
            // The new session is only handed to the listeners here.
            val session = smartAlertSessionFactory.createSession(trigger)
            smartAlertListeners.notifySessionStarted(session)
        }
    }

    inner class GeofenceListenerImpl : GeofenceListener {
        override fun onGeofenceEvent(tags: Set<String?>?, trigger: String?, location: Location?) {
            // Any null argument drops the whole event; null entries inside tags are skipped one by
            // one.
            if (tags == null || trigger == null || location == null) return
            tags.filterNotNull().forEach { geofenceId ->
                Timber.i("Geofence Event occurred: $geofenceId Trigger: $trigger")

                // Only ids present in the separation alert tile uuid set are processed; others
                // move on to the next tag without logging.
                if (geofenceId !in smartAlertRepository.getSeparationAlertTileUuids())
                    return@forEach

                val trustedPlace = trustedPlaceManager.getTrustedPlace(geofenceId)
                // When a trusted place exists, a Location is built from it with its type as
                // provider and its radius as accuracy, so the log bundle can carry distance,
                // radius and place type.
                val placeLocation = trustedPlace?.run {
                    Location(type).apply {
                        latitude = this@run.latitude
                        longitude = this@run.longitude
                        accuracy = radius
                    }
                }
                TileBundle().apply {
                    put("geofence_id", geofenceId)
                    put("geofence_event", trigger)

                    put("current_loc_accuracy", location.accuracy)
                    placeLocation?.let {
                        put("distance_away", it.distanceTo(location))
                        put("geofence_loc_radius", placeLocation.accuracy)
                        put("trusted_place_type", placeLocation.provider)
                    }
                }.also {
                    leftBehindLogger.logEvent(
                        "LEFT_HOME_WITHOUT_X_GEOFENCE_TRIGGERED", "TileApp", "B", it
                    )
                }

                // Trigger strings other than exit, enter and dwell are logged but cause no further
                // action.
                when (trigger) {
                    "exit" -> onGeofenceExited(location, geofenceId)
                    "enter" -> endSession(geofenceId)
                    "dwell" -> {
                        // A dwell first ends any running session for the place, then stores the
                        // fix both in the in-memory map and, as the full JSON map, under the same
                        // preference key GeoTriggerDwellRepository reads at construction.
                        endSession(geofenceId)
                        geoTriggerDwellRepository.also {
                            Timber.d("adding dwelledGeofence=$geofenceId at location=$location")
                            it.dwelledGeofences[geofenceId] = location
                            it.sharedPreferences.edit()
                                .putString(
                                    KEY_DWELLED_GEOFENCES, it.gson.toJson(it.dwelledGeofences)
                                )
                                .apply()
                        }
                    }
                }
            }
        }

        /**
         * Geofence creation and errors are ignored by this listener.
         */
        override fun onGeofencesCreated(geofences: Collection<TileGeofence>) {}
        override fun onGeofencesException(e: Exception) {}
    }
}
