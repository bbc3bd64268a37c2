package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.TileBundle

/**
 * Builds the analytics events of the smart alert (left behind) feature and sends them through
 * remote logging. Each event carries its own type ("TileApp", "UserAction") and priority.
 */
class LeftBehindLogger(
    private val remoteLogging: RemoteLogging,
    val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val dateProvider: DateProvider
) {

    /**
     * The clock time the events put under "timestamp".
     */
    fun currentTime(): Long = dateProvider.currentTimeMillis()

    fun logEvent(eventKey: String, eventType: String, eventPriority: String, bundle: TileBundle) {
        val event = Dcs.createEvent(eventKey, eventType, eventPriority, bundle)
        remoteLogging.logger.log(event)
    }

    /**
     * A tile joined the session: the algorithm starts watching it. dwellId is the id of the
     * location the session left, and accuracy its radius.
     */
    fun logEligibleTileFound(
        smartAlertId: String,
        tileId: String,
        dwellId: String,
        accuracy: Double,
        type: String,
        trigger: String
    ) {
        val bundle = TileBundle()
        bundle.put("smart_alert_id", smartAlertId)
        bundle.put("tile_id", tileId)
        bundle.put("geofence_id", dwellId)
        bundle.put("current_loc_accuracy", accuracy)
        bundle.put("type", type)
        bundle.put("trigger", trigger)
        logEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_START", "TileApp", "B", bundle)
    }

    /**
     * The session ended for a tile that was still eligible, for the given reason.
     */
    fun logTileCancelled(smartAlertId: String, tileId: String, type: String, reason: String) {
        val bundle = TileBundle()
        bundle.put("smart_alert_id", smartAlertId)
        bundle.put("tile_id", tileId)
        bundle.put("type", type)
        bundle.put("reason", reason)
        logEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_END", "TileApp", "B", bundle)
    }

    /**
     * A tile was dropped from the session for the given reason, such as "ble off"; like a
     * cancellation, this ends the algorithm for that tile.
     */
    fun logDisqualification(smartAlertId: String, tileId: String, type: String, reason: String) {
        val bundle = TileBundle()
        bundle.put("smart_alert_id", smartAlertId)
        bundle.put("tile_id", tileId)
        bundle.put("type", type)
        bundle.put("reason", reason)
        logEvent("LEFT_HOME_WITHOUT_X_ALGORITHM_DID_END", "TileApp", "B", bundle)
    }
}
