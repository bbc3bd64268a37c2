/*
 * Removes tiles from a left-behind session's eligible set and tells registered DisqualifyListener
 * observers after each removal. Callers can disqualify one tile directly, find it by MAC address,
 * clear a whole session, or check cache state first. Every path ends in disqualifyTile, which logs
 * the removal, changes the session and then notifies. At construction, one inner listener
 * subscribes to both BLE and location changes, so switching either off disqualifies every eligible
 * tile of the repository's current session. Nothing here restores tiles when connectivity returns.
 */
package com.garnoto.tile.leftbehind.common

import android.content.Context
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.pelsaza.utils.common.BaseObservableListeners
import com.pelsaza.utils.common.LocationUtils
import javax.inject.Inject
import timber.log.Timber

open class LeftBehindDisqualifier @Inject constructor(
    val context: Context,
    val sessionRepository: SessionRepository,
    val logger: LeftBehindLogger,
    bleConnectionChangedManager: BleConnectionChangedManager,
    locationConnectionChangedManager: LocationConnectionChangedManager,
    val tileDeviceDb: TileDeviceDb,
    val bleAccessHelper: BleAccessHelper,
    val nodeCache: NodeCache,
    val tileDeviceCache: TileDeviceCache
) : BaseObservableListeners<DisqualifyListener>() {

    init {
        // A single instance serves both managers, and because it is inner it can reach
        // disqualifyAll and sessionRepository.
        val connectionListener = DisqualifierConnectionListener()
        bleConnectionChangedManager.addListener(connectionListener)
        locationConnectionChangedManager.addListener(connectionListener)
    }

    fun disqualifyByMacAddress(
        macAddress: String,
        tileId: String?,
        session: LeftBehindSession,
        reason: String
    ) {
        // An explicit tileId takes precedence, and the database lookup by MAC address runs only
        // when tileId is null.
        val myTileId = tileId ?: tileDeviceDb.getTile(
            macAddress,
            ""
        )?.tileId
        if (myTileId.isNullOrEmpty()) return
        Timber.d("[tid=$myTileId] found for macAddress: $macAddress")

        // Only a tile that is still eligible is disqualified, so a repeated call for the same tile
        // logs nothing and notifies no one.
        if (session.eligibleTiles.contains(myTileId)) {
            disqualifyTile(session, myTileId, reason)
        }
    }

    fun disqualifyTile(
        session: LeftBehindSession,
        tileId: String,
        reason: String
    ) {
        Timber.i("[tid=$tileId] Disqualify from sessionId=${session.id} due to $reason")
        logger.logDisqualification(session.id, tileId, session.type, reason)
        session.removeEligibleTile(tileId)
        // Listeners are notified once per tile, so disqualifying three tiles fires three callbacks
        // with the same session.
        getIterable().forEach { it.onDisqualified(session) }
    }

    fun disqualifyAll(
        session: LeftBehindSession?,
        reason: String
    ) {
        if (session == null) return
        // The loop iterates a copy because each disqualifyTile call removes from eligibleTiles
        // while the loop is running.
        session.eligibleTiles.toList().forEach { eTileId ->
            disqualifyTile(session, eTileId, reason)
        }
    }

    fun disqualifyForConnectivity(session: LeftBehindSession) {
        val isBleOn = bleAccessHelper.isBluetoothEnabled()
        val isLocationEnabled = LocationUtils.isLocationEnabled(context)

        // Both-off is tested first so that case gets its own reason, and when both are on nothing
        // is removed.
        if (!isBleOn && !isLocationEnabled) {
            disqualifyAll(session, "location ble off")
        } else if (!isBleOn) {
            disqualifyAll(session, "ble off")
        } else if (!isLocationEnabled) {
            disqualifyAll(session, "location off")
        }
    }

    fun disqualifyIfNotEligible(
        session: LeftBehindSession,
        tileId: String
    ) {
        val localTile = nodeCache.getTileById(tileId)
        val tileDevice = tileDeviceCache.findTileDevice(
            null,
            tileId
        )

        // The checks run in order and only the first one that fails disqualifies, so a tile that
        // is both invisible and dead is logged as "not visible". A tile that passes every check
        // stays eligible.
        if (localTile == null) {
            disqualifyTile(session, tileId, "tile is null")
        } else if (!localTile.visible) {
            disqualifyTile(session, tileId, "not visible")
        } else if (localTile.isDead) {
            disqualifyTile(session, tileId, "dead tile")
        } else if (!localTile.isTileType()) {
            disqualifyTile(session, tileId, "node type != tile")
        } else if (tileDevice?.connected == true) {
            disqualifyTile(session, tileId, "tile is connected")
        } else if (tileDevice == null) {
            disqualifyTile(session, tileId, "tile has no mac")
        }
    }

    open inner class DisqualifierConnectionListener :
        LocationConnectionChangedListener,
        BleConnectionChangedListener {

        override fun onConnectionChanged(enabled: Boolean) {
            // Only a switch to disabled has an effect, and re-enabling restores nothing. A null
            // current session is ignored inside disqualifyAll.
            if (!enabled) {
                val curSession = sessionRepository.currentSession
                disqualifyAll(curSession, "location off")
            }
        }

        override fun onBleConnectionChanged(connected: Boolean) {
            if (!connected) {
                val curSession = sessionRepository.currentSession
                disqualifyAll(curSession, "ble off")
            }
        }
    }
}
