/*
 * Merges the stored connectable Tiles, the focused ids, the latest diagnostic time per Tile and
 * the app state into one list, which is rebuilt whenever any of those sources emits. Each Tile
 * takes the first priority whose test passes, or is dropped, and carries its UI index from the
 * node cache. The feature flag, the clock and the user id are read only during a rebuild, so a
 * change to them alone emits nothing. Equal consecutive lists are suppressed before logging.
 */
package com.garnoto.tile.connect

import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import io.reactivex.Observable
import io.reactivex.functions.Function4
import timber.log.Timber
import java.util.concurrent.TimeUnit

val connectableTilesClassName = ConnectableTiles::class.java.name

/**
 * The Tiles that have a reason to be connected, each with its [ConnectPriority]: in focus, pending
 * disassociation, visible while the app is open (pre-connect), owned with reverse ring on, due
 * for a firmware update over the air, or without a diagnostic for a while.
 */
class ConnectableTiles(
    private val tileDb: TileDb,
    private val focusDelegate: FocusDelegate,
    private val diagnosticDb: DiagnosticDb,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val dateProvider: TileClock,
    private val nodeCache: NodeCache,
    private val authenticationDelegate: AuthenticationDelegate,
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
    private val tofuController: TofuController
) {

    fun observeConnectableTiles(): Observable<List<ConnectableTile>> {
        // combineLatest waits until all four sources have emitted once, then pairs each new value
        // with the latest value of the other three.
        return Observable.combineLatest(
            tileDb.getConnectableTilesObservable(),
            focusDelegate.observeFocusedTileIds(),
            diagnosticDb.getLatestDiagnosticTsObservable(),
            appStateTrackerDelegate.observeState(),
            Function4<List<Tile>, Set<String>, Map<String, Long>, AppStateTrackerDelegate.AppStateEnum, List<ConnectableTile>> { tiles, focusedTileIds, timestampMap, appState ->
                tiles.mapNotNull { tile ->
                    // null when the Tile has no reason to be connected
                    val connectPriority = when {
                        // Branch order is precedence: a focused Tile that is also pending
                        // disassociation gets FOCUS.
                        focusedTileIds.contains(tile.id) -> ConnectPriority.FOCUS
                        tile.status == Node.Status.PENDING_DISASSOCIATED -> ConnectPriority.DISASSOCIATION
                        isActiveVisibleInAppOpen(tile, appState) -> ConnectPriority.PRE_CONNECT
                        isOwnedActiveTile(tile) -> ConnectPriority.REVERSE_RING
                        // After TOFU comes the diagnostic age test, which is strict: with the 12
                        // hour threshold, a Tile last diagnosed 13 hours ago qualifies and one
                        // diagnosed exactly 12 hours ago does not. A Tile with no diagnostic entry
                        // counts from time 0, so its age is the whole clock value.
                        tofuController.canStartTofu(
                            tile.id,
                            tile.firmwareVersion,
                            tile.firmware?.expectedFirmwareVersion
                        ) -> ConnectPriority.TOFU
                        (dateProvider.currentTimeMillis() - (timestampMap[tile.id] ?: 0)) > TimeUnit.HOURS.toMillis(
                            DIAGNOSTIC_TIME_THRESHOLD_HOURS.toLong()
                        ) -> ConnectPriority.DIAGNOSTICS
                        else -> null
                    }
                    connectPriority?.let {
                        // Tiles absent from the node cache get Int.MAX_VALUE, which places them
                        // last when lists are sorted by UI index.
                        val uiIndex = nodeCache.findNodeById(tile.id)?.uiIndex ?: Int.MAX_VALUE
                        ConnectableTile(tileId = tile.id, connectPriority = it, uiIndex = uiIndex)
                    }
                }
            }
        )
            .distinctUntilChanged()
            .doOnNext { Timber.i(it.toString()) }
    }

    private fun isOwnedActiveTile(tile: Tile): Boolean {
        // A null product code fails the Gen2 prefix test, leaving only the Gen1 check.
        val correctTileType =
            tile.isGen1Tile() || tile.productCode?.startsWith(Tile.PRODUCT_GEN2) == true
        return correctTileType
                && tile.reverseRingEnabled1
                && tile.visible
                && tile.status == Node.Status.ACTIVATED
                && tile.ownerUserId == authenticationDelegate.userUuid
    }

    private fun isActiveVisibleInAppOpen(
        tile: Tile,
        appState: AppStateTrackerDelegate.AppStateEnum
    ): Boolean {
        // The flag is read on every rebuild, and any app state other than APP_OPEN skips
        // pre-connect.
        return connectionLogicFeatureManager.getBoolean("pre_connect_in_foreground")
                && appState == AppStateTrackerDelegate.AppStateEnum.APP_OPEN
                && tile.status == Node.Status.ACTIVATED
                && tile.visible
    }

    companion object {
        private const val DIAGNOSTIC_TIME_THRESHOLD_HOURS = 12
    }
}
