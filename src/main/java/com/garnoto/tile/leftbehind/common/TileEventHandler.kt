/*
 * Feeds connection-level tile events into the current session's disqualification checks. While a
 * session is current, every event is logged with its class name, even kinds that never disqualify.
 * Connect, disconnect and auth triplet events that have a MAC address then go to
 * disqualifyByMacAddress with a matching reason.
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.android.ble.TileEvent
import com.pelsaza.utils.TileBundle
import timber.log.Timber

internal class TileEventHandler(
    private val scanner: LeftBehindScanner
) : (TileEvent) -> Unit {

    override fun invoke(tileEvent: TileEvent) {
        val session = scanner.sessionRepository.currentSession ?: return

        scanner.leftBehindLogger.logEvent(
            eventKey = "SA_TILE_EVENT",
            eventType = "TileApp",
            "B",
            bundle = TileBundle().apply {
                put("smart_alert_id", session.id)
                put("tile_event", tileEvent.javaClass.simpleName)
                tileEvent.tileId?.let { put("tile_id", it) }
            }
        )

        val condition = when (tileEvent) {
            is TileEvent.BleConnected -> "tile connected"
            is TileEvent.Disconnected -> "tile disconnected"
            is TileEvent.AuthTriplet -> "auth triplet found"
            else -> null
        }

        Timber.i(tileEvent.toString())
        // Events without a MAC address stop here, after they have been logged.
        val macAddress = tileEvent.macAddress ?: return
        condition?.let {
            scanner.leftBehindDisqualifier.disqualifyByMacAddress(
                macAddress,
                tileEvent.tileId,
                session,
                it
            )
        }
    }
}
