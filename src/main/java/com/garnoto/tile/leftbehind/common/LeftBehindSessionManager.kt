package com.garnoto.tile.leftbehind.common

import android.app.BackgroundServiceStartNotAllowedException
import android.content.Intent
import android.os.Build
import com.pelsaza.android.ble.scan.client.ScanClient
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.TileBundle
import timber.log.Timber
import javax.inject.Inject

class LeftBehindSessionManager @Inject constructor(
    private val disqualifier: LeftBehindDisqualifier,
    val alerter: LeftBehindAlerter,
    private val sessionRepository: SessionRepository,
    private val logger: LeftBehindLogger,
    private val scanner: LeftBehindScanner,
    private val nodeCache: NodeCache,
    private val trueWirelessPersistor: TrueWirelessPersistor,
    private val dwellRepository: DwellRepository,
    private val productCatalog: ProductCatalog
) : DisqualifyListener {

    init {
        // Every tile removal from a session comes back to onDisqualified.
        disqualifier.registerListener(this)
    }

    /**
     * Cancels only once no eligible tiles remain; a session that still has tiles keeps running.
     */
    override fun onDisqualified(session: LeftBehindSession?) {
        if (session != null && session.eligibleTiles.isEmpty()) {
            cancelSession(session, "no more tiles")
        }
    }

    /**
     * Makes session the current one (cancelling another one still running), drops the tiles that
     * are already ineligible, then scans for the rest and starts the alarm service that alerts
     * after ALARM_DELAY_MS.
     */
    fun scheduleSession(session: LeftBehindSession) {
        val existingSession = sessionRepository.currentSession
        if (existingSession != null && existingSession.id != session.id) {
            cancelSession(existingSession, "overwrite session")
        }
        Timber.d("Creating & scheduling session sessionId=${session.id}")
        sessionRepository.currentSession = session

        // A copy, because each disqualification removes the tile from the session.
        for (tileId in session.eligibleTiles.toList()) {
            disqualifier.disqualifyIfNotEligible(session, tileId)
        }
        disqualifier.disqualifyForConnectivity(session)
        // The disqualifier's callbacks may have ended the session already.
        if (sessionRepository.currentSession?.id != session.id) return
        if (session.eligibleTiles.isEmpty()) {
            cancelSession(session, "no eligible tiles")
            return
        }

        startScanning(session)

        val bundle = TileBundle()
        bundle.put("smart_alert_id", session.id)
        bundle.put("type", session.type)
        bundle.put("interval_time", ALARM_DELAY_MS)
        logger.logEvent("LEFT_HOME_WITHOUT_X_ALARM_STARTED", "TileApp", "B", bundle)
        try {
            val context = alerter.context
            val intent = LeftBehindService.createIntent(context, session.id, ALARM_DELAY_MS)
            // From Android 8.0 a background app must start the service in the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || e !is BackgroundServiceStartNotAllowedException) {
                throw e
            }
            Timber.i("Cannot start service for session=${session.id}")
            cancelSession(session, "service not allowed")
        }
    }

    /**
     * Focuses on the session's tiles and scans for them for the length of the alarm.
     */
    private fun startScanning(session: LeftBehindSession) {
        scanner.init()
        val tileIds = session.eligibleTiles.toTypedArray()
        scanner.tileIds = tileIds
        scanner.focusDelegate.focusOnTiles(*tileIds)
        scanner.scanClient.startScan(ScanType.SmartAlerts, ALARM_DELAY_MS)
    }

    /**
     * Ends the current session, if any, for the given reason.
     */
    fun cancelCurrentSession(reason: String) {
        cancelSession(sessionRepository.currentSession, reason)
    }

    /**
     * A null session is ignored. Every tile still eligible is logged as cancelled before scanning
     * stops and the service is asked to stop.
     */
    fun cancelSession(session: LeftBehindSession?, reason: String) {
        if (session == null) return

        val sessionId = session.id
        Timber.d("Cancel sessionId=$sessionId due to $reason")
        val type = session.type
        val smartAlertId = sessionId
        for (tileId in session.eligibleTiles) {
            logger.logTileCancelled(smartAlertId, tileId, type, reason)
        }

        // This clears sessionRepository.currentSession whatever session was passed in.
        stopScanning()

        Timber.d("canceling alarm from session=$sessionId")
        val bundle = TileBundle()
        bundle.put("smart_alert_id", sessionId)
        bundle.put("type", type)
        alerter.leftBehindLogger.logEvent("LEFT_HOME_WITHOUT_X_ALARM_CANCELLED", "TileApp", "B", bundle)
        try {
            val context = alerter.context
            val intent = Intent(context, LeftBehindService::class.java)
            intent.putExtra("EXTRA_ACTION", "STOP")
            context.startService(intent)
        } catch (e: Exception) {
            // From API 31 on, starting a service from the background may be refused
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || e !is BackgroundServiceStartNotAllowedException) {
                throw e
            }
            // Only a refused background start on API 31+ is swallowed; scanning is already stopped
            // and the session cleared by then.
            Timber.i("Cannot stop service from session=$sessionId")
        }
    }

    /**
     * Stops the SmartAlerts scan and releases focus on the scanner's tiles, then clears the
     * current session even when none was set.
     */
    fun stopScanning() {
        ScanClient.stopScanImmediately(
            scanner.scanClient,
            ScanType.SmartAlerts,
            ScanStopReason.ScanComplete
        )
        scanner.focusDelegate.releaseFocus(*scanner.tileIds)

        val session = sessionRepository.currentSession
        if (session != null) {
            Timber.i("removing sessionId=${session.id}")
        }
        sessionRepository.currentSession = null
    }

    companion object {
        /**
         * How long a session waits for its tiles before alerting: 60 s, the alarm_delay default of
         * the smart alerts feature.
         */
        const val ALARM_DELAY_MS = 60_000L
    }
}
