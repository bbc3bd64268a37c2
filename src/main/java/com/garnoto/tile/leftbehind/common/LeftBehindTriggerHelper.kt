package com.garnoto.tile.leftbehind.common

import com.pelsaza.utils.TileBundle
import timber.log.Timber
import javax.inject.Inject

/**
 * Sends the left-behind alert when a session's alarm fires (LeftBehindService runs it after the
 * session's interval).
 */
class LeftBehindTriggerHelper @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val leftBehindLogger: LeftBehindLogger,
    private val leftBehindSessionManager: LeftBehindSessionManager
) {

    /**
     * Alerts every tile still eligible in the session named sessionId, then ends the session. A
     * session that is no longer the current one is only logged.
     */
    fun onAlarmTriggered(sessionId: String, intervalTime: Long) {
        val session = sessionRepository.currentSession?.takeIf { it.id == sessionId }
        if (session == null) {
            val message = "Ignore alarm since sessionId=$sessionId has a null session"
            Timber.e(message)
            logDidNotAlert(sessionId, message)
            return
        }

        Timber.d("Alarm triggered for sessionId=$sessionId")
        leftBehindLogger.logEvent(
            "LEFT_HOME_WITHOUT_X_ALARM_TRIGGERED",
            "TileApp",
            "B",
            TileBundle().apply {
                put("smart_alert_id", sessionId)
                put("type", session.type)
            }
        )

        // A copy, because sending may disqualify tiles from the session while it runs.
        val tiles = session.eligibleTiles.toList()
        if (tiles.isEmpty()) {
            val message = "All eligible Tiles were removed for this sessionId=$sessionId"
            Timber.d(message)
            logDidNotAlert(sessionId, message)
        } else {
            val notificationHelper = leftBehindSessionManager.alerter.leftBehindNotificationHelper
            for (tileId in tiles) {
                notificationHelper.sendNotification(session, tileId, intervalTime)
            }
        }
        // The alert ends the session: no per-tile cancel events, only the scan stops.
        leftBehindSessionManager.stopScanning()
    }

    private fun logDidNotAlert(sessionId: String, reason: String) {
        leftBehindLogger.logEvent(
            "LEFT_HOME_WITHOUT_X_DID_NOT_ALERT",
            "TileApp",
            "B",
            TileBundle().apply {
                put("smart_alert_id", sessionId)
                put("reason", reason)
            }
        )
    }
}
