package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.location.dwell.DwellManager
import com.garnoto.tile.location.dwell.DwellRepository
import timber.log.Timber

class SmartAlertTriggerManager(
    private val geofenceTriggerManager: GeofenceTriggerManager,
    private val dwellManager: DwellManager,
    private val dwellRepository: DwellRepository,
    private val leftBehindSessionManager: LeftBehindSessionManager,
    private val smartAlertListeners: SmartAlertListeners,
) {
    private val smartAlertListenerImpl = SmartAlertListenerImpl()

    /**
     * Called once: session starts and cancellations reach this manager from then on.
     */
    fun init() {
        smartAlertListeners.registerListener(smartAlertListenerImpl)
    }

    /**
     * Lets geofence events start and end smart alert sessions.
     */
    fun start() {
        geofenceTriggerManager.start()
    }

    /**
     * Stops listening to geofence events and ends the session still running, if any.
     */
    fun cancelAllAlertsAndStop() {
        geofenceTriggerManager.stop()
        leftBehindSessionManager.cancelCurrentSession("feature stopped")
    }

    private inner class SmartAlertListenerImpl : SmartAlertListener {

        override fun onSessionStarted(session: LeftBehindSession) {
            val curDwellId = session.smartAlertLocation.id
            // A null result never matches the id, so the session is scheduled.
            val timestampLatestSeparationAlert = dwellRepository.getTriggeredSmartAlertLocation()
            // no session for the location that triggered the latest separation alert
            if (curDwellId == timestampLatestSeparationAlert?.id) {
                // This preference value is used only in the log line below.
                val latestSmartAlertId = dwellRepository.sharedPreferences.getString(
                    "LATEST_SEPARATION_ALERT_GEOFENCE_ID", ""
                ) ?: ""
                Timber.i("Should not start session for $latestSmartAlertId")
                return
            }

            leftBehindSessionManager.scheduleSession(session)
        }

        override fun onSessionCancelled(session: LeftBehindSession) {
            // Every cancellation from this listener carries the reason "enter_geofence".
            leftBehindSessionManager.cancelSession(session, "enter_geofence")
        }
    }
}
