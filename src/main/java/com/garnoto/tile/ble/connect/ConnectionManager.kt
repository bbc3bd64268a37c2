/*
 * Drives BLE connections to tiles from app lifecycle callbacks and tile sightings, and every entry
 * point returns early when the connection-logic feature is enabled. Going to background cancels
 * the scheduled job, connects cached tiles marked connected, and reposts that pass every 15
 * seconds through the handler. Sightings of a cached tile lead to a connect when the policy allows
 * it.
 */
package com.garnoto.tile.ble.connect

import android.os.Handler
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.TileSeenListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.appstate.AppStateTrackerDelegate

class ConnectionManager(
    private val tileBleClient: TileBleClient,
    private val jobScheduler: ConnectToUserTilesJob.Scheduler,
    private val nodeCache: NodeCache,
    private val connectionPolicy: UserTileConnectionPolicy,
    private val tileSeenListeners: TileSeenListeners,
    private val handler: Handler,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
) : AppLifecycleObject {

    private fun connectConnectedTiles() {
        // Returning here also skips scheduleRecheck, so the repeating pass stops while the app is
        // in foreground until onAppBackground or a pending post restarts it.
        if (appStateTrackerDelegate.isAppInForeground()) return

        nodeCache.getTiles()
            .filter { it.isConnected }
            .forEach { connectTile(it) }

        scheduleRecheck()
    }

    private fun connectTile(tile: Tile) {
        if (connectionPolicy.shouldConnect(tile)) {
            tileBleClient.connect(tile.id)
        }
    }

    fun connectTileById(tileId: String) {
        if (connectionLogicFeatureManager.isEnabled()) return

        // An id missing from nodeCache gives null, so nothing is connected.
        nodeCache.getTileById(tileId)?.let { tile ->
            connectTile(tile)
        }
    }

    private fun scheduleRecheck() {
        if (connectionLogicFeatureManager.isEnabled()) return

        // Delay is 1000 * 15 = 15000 ms, and each background pass posts the next one.
        handler.postDelayed({
            connectConnectedTiles()
        }, 1000L * 15)
    }

    override fun onAppBackground() {
        if (connectionLogicFeatureManager.isEnabled()) return

        // Cancels the scheduled job before connecting directly from the background pass.
        jobScheduler.cancel()
        connectConnectedTiles()
    }

    override fun onAppForeground() {
        if (connectionLogicFeatureManager.isEnabled()) return

        tileBleClient.handleAppForeground()
        jobScheduler.scheduleDefault()
    }

    override fun onAppInitialize() {
        if (connectionLogicFeatureManager.isEnabled()) return

        tileSeenListeners.registerListener(tileSeenListener)
    }

    override fun onAppStart() {
        // Runs before the feature check, so the job is cancelled even when the feature is enabled.
        jobScheduler.cancel()
        if (connectionLogicFeatureManager.isEnabled()) return

        scheduleRecheck()
    }

    override fun onDeviceRestart() {
        if (connectionLogicFeatureManager.isEnabled()) return

        jobScheduler.cancel()
    }

    /**
     * Registered only in onAppInitialize, and it applies the same shouldConnect test as
     * connectTile.
     */
    private val tileSeenListener = object : TileSeenListener {
        override fun onTileSeen(macAddress: String, tileId: String, timestamp: Long, isLost: Boolean, signal: Int, diagnostic: String, diagUuid: String) {
            if (connectionLogicFeatureManager.isEnabled()) return

            nodeCache.getTileById(tileId)?.let { tile ->
                if (connectionPolicy.shouldConnect(tile)) {
                    tileBleClient.connect(tile.id)
                }
            }
        }
    }
}
