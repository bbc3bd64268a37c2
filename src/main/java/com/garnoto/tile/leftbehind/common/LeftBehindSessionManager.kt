package com.garnoto.tile.leftbehind.common

import android.app.BackgroundServiceStartNotAllowedException
import android.content.Intent
import android.os.Build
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
    private val alerter: LeftBehindAlerter,
    private val sessionRepository: SessionRepository,
    private val logger: LeftBehindLogger,
    private val scanner: LeftBehindScanner,
    private val nodeCache: NodeCache,
    private val trueWirelessPersistor: TrueWirelessPersistor,
    private val dwellRepository: DwellRepository,
    private val productCatalog: ProductCatalog,
    private val sessionFactory: SmartAlertSessionFactory
) : DisqualifyListener {

    /**
     * Cancels only once no eligible tiles remain; a session that still has tiles keeps running.
     */
    override fun onDisqualified(session: LeftBehindSession) {
        if (session.eligibleTiles.isEmpty()) {
            cancelSession(session, "no more tiles")
        }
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
            if (Build.VERSION.SDK_INT < 31 || e !is BackgroundServiceStartNotAllowedException) {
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
        scanner.scanClient.stopScanImmediately(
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

}
