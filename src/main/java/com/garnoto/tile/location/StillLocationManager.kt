/*
 * Tracks whether the device is stationary from motion transition events and, while it is, stores
 * each accepted location fix as the still location. Lifecycle callbacks decide, through
 * shouldTrackStillLocations, whether to register the motion and location listeners and whether to
 * request STILL enter and exit transitions. A STILL enter sets the persisted still flag, clears
 * any old fix and schedules the scan job when utilization is enabled. A STILL exit or a monitoring
 * error resets the state. All state is shared through StillLocationPersistor, and resetStillState
 * clears the flag and the fix together and cancels the job.
 */
package com.garnoto.tile.location

import android.location.Location
import android.os.PowerManager
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper
import com.garnoto.tile.location.motion.MotionTransitionClient
import com.garnoto.tile.location.motion.MotionTransitionListener
import com.garnoto.tile.location.motion.MotionTransitionListeners
import com.garnoto.tile.location.motion.TileMotionTransition
import com.garnoto.tile.location.motion.TileMotionTransitionEvent
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import com.pelsaza.android.responsibilities.AuthenticationDelegate

class StillLocationManager(
    private val authenticationDelegate: AuthenticationDelegate,
    private val stillLocationPersistor: StillLocationPersistor,
    private val stillLocationFeatureManager: StillLocationFeatureManager,
    private val motionTransitionClient: MotionTransitionClient,
    private val motionTransitionListeners: MotionTransitionListeners,
    private val locationListeners: LocationListeners,
    private val powerManager: PowerManager,
    private val activityRecognitionPermissionHelper: ActivityRecognitionPermissionHelper,
    private val stillLocationScanJobScheduler: StillLocationScanJob.Scheduler
) : AppLifecycleObject {

    /**
     * Built on first use and then reused, so registerListener and unregisterListener in this class
     * always receive the same object.
     */
    private val motionTransitionListener: MotionTransitionListener by lazy {
        object : MotionTransitionListener {
            override fun onError(e: Exception) {
                TLog.warning(TAG, "onMotionDetectionException: ${e.localizedMessage}")

                // Reports the still flag as it was before the reset below, so the event shows
                // whether a still period was cut short.
                reportError(
                    "Motion detection exception",
                    "isCurrentlyStill=${stillLocationPersistor.getIsCurrentlyStill()} errorMsg=${e.localizedMessage}"
                )

                resetStillState()
            }

            override fun onTransition(event: TileMotionTransitionEvent) {
                TLog.info(TAG, "onMotionTransitionEvent: $event")

                // Events for any motion other than STILL never change state; they are only
                // reported when the still flag is set. For example, a WALKING event while still
                // sends a report and returns with the flag still true.
                if (event.motion != Motion.STILL) {
                    if (stillLocationPersistor.getIsCurrentlyStill()) {
                        reportError(
                            "Non-still motion event while still",
                            "Event: motion=${event.motion} transition=${event.transition}"
                        )
                    }

                    return
                }

                // Any STILL transition other than "enter", including "exit", falls to the reset
                // branch.
                if (event.transition == "enter") {
                    if (stillLocationPersistor.getIsCurrentlyStill()) {
                        reportError("Entered still while already still", "Entered: ${event.motion}")
                    }

                    // Clearing the fix first makes getLastKnownStillLocation return null for the
                    // first accepted fix of this still period, so that fix is stored without a
                    // duplicate comparison against a fix from an earlier period.
                    stillLocationPersistor.saveStillLocation(null)
                    stillLocationPersistor.setIsCurrentlyStill(true)

                    if (stillLocationFeatureManager.isUtilizeStillLocationsEnabled()) {
                        stillLocationScanJobScheduler.scheduleJob()
                    }
                } else {
                    resetStillState()
                }
            }
        }
    }

    private val locationListener = object : LocationListener {
        override fun onLocationAccepted(location: Location, locationReason: String) {
            // In power save mode the fix is dropped and the still state is cleared, so nothing is
            // stored until power save ends and a new STILL enter arrives.
            if (powerManager.isPowerSaveMode) {
                resetStillState()
                return
            }

            if (!stillLocationPersistor.getIsCurrentlyStill()) {
                return
            }

            // Compares the new fix with the stored one: success means the distance is less than
            // the sum of both accuracies. With accuracies of 20 m and 15 m, a distance of 30 m
            // gives true and 40 m gives false, and elapsed_millis is the new fix time minus the
            // stored fix time.
            stillLocationPersistor.getLastKnownStillLocation()?.let {
                val duplicateLocationEvent = Dcs.createEvent(
                    "DUPLICATE_STILL_LOCATION",
                    "AccessPointSystem",
                    "C"
                )

                duplicateLocationEvent.putBoolean(
                    "success",
                    it.distanceTo(location) < (it.accuracy + location.accuracy)
                )
                duplicateLocationEvent.putFloat("distance_away", it.distanceTo(location))
                duplicateLocationEvent.putFloat("accuracy_1", it.accuracy)
                duplicateLocationEvent.putFloat("accuracy_2", location.accuracy)
                duplicateLocationEvent.putLong("elapsed_millis", location.time - it.time)

                duplicateLocationEvent.send()
            }

            // Each accepted fix while still replaces the stored one, so the next comparison uses
            // the most recent fix, not the first of the period.
            stillLocationPersistor.saveStillLocation(location)
        }
    }

    companion object {
        private val TAG = StillLocationManager::class.java.name

        /**
         * Logs the error and reason to Crashlytics and sends them as an analytics event; it
         * changes no state.
         */
        private fun reportError(error: String, reason: String) {
            CrashlyticsLogger.log("errorMsg=$error reason=$reason")

            val stillLocationErrorEvent = Dcs.createEvent(
                "STILL_LOCATION_ERROR",
                "AccessPointSystem",
                "C"
            )
            stillLocationErrorEvent.putString("error_message", error)
            stillLocationErrorEvent.putString("description", reason)

            stillLocationErrorEvent.send()
        }
    }

    private fun shouldTrackStillLocations(): Boolean {
        // All four conditions must hold, and if any one fails, updateListeners unregisters both
        // listeners and resets, while startMotionTransitions stops monitoring.
        return stillLocationFeatureManager.isTrackStillEventsEnabled() &&
            authenticationDelegate.isLoggedIn &&
            !powerManager.isPowerSaveMode &&
            activityRecognitionPermissionHelper.hasMotionPermission
    }

    private fun updateListeners() {
        if (!shouldTrackStillLocations()) {
            motionTransitionListeners.unregisterListener(motionTransitionListener)
            locationListeners.unregisterListener(locationListener)
            resetStillState()
            return
        }

        // Tracking can stay on while utilization is off, and in that case a job scheduled earlier
        // is cancelled.
        if (!stillLocationFeatureManager.isUtilizeStillLocationsEnabled()) {
            stillLocationScanJobScheduler.cancelJob()
        }

        TLog.info(TAG, "initialize manager")
        motionTransitionListeners.registerListener(motionTransitionListener)
        locationListeners.registerListener(locationListener)
    }

    private fun resetStillState() {
        stillLocationPersistor.setIsCurrentlyStill(false)
        stillLocationPersistor.saveStillLocation(null)
        stillLocationScanJobScheduler.cancelJob()
    }

    private fun startMotionTransitions() {
        // The experiment event is sent whenever the feature is enabled and motion permission is
        // granted, even when the user is logged out, so its ENABLED value can differ from whether
        // tracking actually starts.
        if (
            stillLocationFeatureManager.isEnabled() &&
            activityRecognitionPermissionHelper.hasMotionPermission
        ) {
            val trackStillEvents = stillLocationFeatureManager.isTrackStillEventsEnabled()
            TLog.info(
                TAG,
                "Client included in still locations experiment: trackStillEvents=$trackStillEvents"
            )

            val enabledEvent = Dcs.createEvent(
                "STILL_LOCATIONS_EXPERIMENT",
                "AccessPointSystem",
                "C"
            )

            enabledEvent.putBoolean("ENABLED", stillLocationFeatureManager.isTrackStillEventsEnabled())
            enabledEvent.send()
        }

        if (!shouldTrackStillLocations()) {
            // Uses the same "StillLocationManager" key as requestTransitionUpdates below.
            motionTransitionClient.stopTransitionMonitoring("StillLocationManager")
            return
        }

        TLog.info(TAG, "start manager")
        motionTransitionClient.requestTransitionUpdates(
            "StillLocationManager",
            TileMotionTransition(Motion.STILL, "enter"),
            TileMotionTransition(Motion.STILL, "exit")
        )
    }

    /**
     * Only registers listeners; transitions are requested later in onAppStart.
     */
    override fun onAppInitialize() {
        TLog.info(TAG, "onAppInitialize")
        updateListeners()
    }

    override fun onAppStart() {
        TLog.info(TAG, "onAppStart")
        startMotionTransitions()
    }

    /**
     * Re-evaluates listeners and transitions for the new session, then resets so no still state
     * from before login is kept.
     */
    override fun onLogIn(userId: String) {
        TLog.info(TAG, "onLogIn")
        updateListeners()
        startMotionTransitions()
        resetStillState()
    }

    /**
     * Tears everything down without checking shouldTrackStillLocations.
     */
    override fun onLogOut() {
        TLog.info(TAG, "onLogOut")
        motionTransitionClient.stopTransitionMonitoring("StillLocationManager")
        motionTransitionListeners.unregisterListener(motionTransitionListener)
        locationListeners.unregisterListener(locationListener)
        resetStillState()
    }
}
