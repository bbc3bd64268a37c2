/*
 * Builds the list of Tiles that should be connected from four sources: visible non-phone Tiles,
 * focused Tile ids, latest diagnostic timestamps and app state. Each Tile gets a priority from 0
 * to 5 from the first rule it matches, and Tiles matching no rule are left out. The UI index comes
 * from NodeCache, so results can be ordered by priority and position.
 */
package com.garnoto.tile.ble.connect

import com.garnoto.tile.ble.FocusDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.TLog
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.kotlin.Quadruple
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

private val TAG = ConnectableTiles::class.java.name

class ConnectableTiles(
    private val tileDb: TileDb,
    private val focusDelegate: FocusDelegate,
    private val diagnosticDb: DiagnosticDb,
    private val appStateTrackerDelegate: AppStateTrackerDelegate,
    private val dateProvider: DateProvider,
    private val nodeCache: NodeCache,
    private val authenticationDelegate: AuthenticationDelegate,
    private val connectionLogicFeatureManager: ConnectionLogicFeatureManager,
) {

    /**
     * combineLatest waits until all four sources have emitted once, then rebuilds the whole list
     * whenever any of them emits again.
     */
    fun observeConnectableTiles(): Observable<List<ConnectableTile>> {
        return Observables.combineLatest(
            tileDb.observeNonPhoneVisibleTiles(),
            focusDelegate.observeFocusedTileIds(),
            diagnosticDb.observeLatestDiagnosticTs(),
            appStateTrackerDelegate.observeAppState()
        ) { tiles, tileIds, timestampMap, appState ->
            Quadruple(tiles, tileIds, timestampMap, appState)
        }
            .map<List<ConnectableTile>> { (tiles, tileIds, timestampMap, appState) ->
                mutableListOf<ConnectableTile>().apply {
                    tiles.forEach { tile ->
                        // null when the Tile has no reason to be connected
                        val connectableTilePriority = when {
                            tileIds.contains(tile.id) -> 0
                            tile.status == Node.Status.PENDING_DISASSOCIATED -> 1
                            isActiveVisibleInAppOpen(tile, appState) -> 2
                            isOwnedActiveTile(tile) -> 3
                            TileUtils.isFirmwareUpdateNeeded(
                                tile.firmwareVersion1,
                                tile.firmware?.expectedFirmwareVersion
                            ) -> 4
                            (dateProvider.currentTimeMillis() - (timestampMap[tile.id] ?: 0)) > TimeUnit.HOURS.toMillis(
                                DIAGNOSTIC_TIME_THRESHOLD_HOURS.toLong()
                            ) -> 5
                            else -> null
                        }

                        if (connectableTilePriority != null) {
                            // Tiles missing from NodeCache get Int.MAX_VALUE.
                            val uiIndex = nodeCache.getNode(tile.id)?.uiIndex ?: Int.MAX_VALUE
                            add(
                                ConnectableTile(
                                    tileId = tile.id,
                                    priority = connectableTilePriority,
                                    uiIndex = uiIndex
                                )
                            )
                        }
                    }
                }
            }
            .z()
            .E { TLog.i(TAG, it.toString()) }
    }

    /**
     * True for a Gen1 Tile, or one whose product code starts with GEN2, that also has reverse ring
     * enabled, is visible and activated, and is owned by the signed-in user.
     */
    private fun isOwnedActiveTile(tile: Tile): Boolean {
        val correctTileType =
            tile.isGen1Tile || tile.productCode.startsWith("GEN2")
        return correctTileType
                && tile.reverseRingEnabled1
                && tile.visible1
                && tile.status == Node.Status.ACTIVATED
                && tile.ownerUserId == authenticationDelegate.userUuid
    }

    private fun isActiveVisibleInAppOpen(
        tile: Tile,
        appState: AppStateTrackerDelegate.AppStateEnum
    ): Boolean {
        // Priority 2 applies only while the pre-connect-in-foreground feature is on and the app is
        // open.
        return connectionLogicFeatureManager.isPreConnectInForeground()
                && appState == AppStateTrackerDelegate.AppStateEnum.APP_OPEN
                && tile.status == Node.Status.ACTIVATED
                && tile.visible1
    }

    companion object {
        /**
         * A diagnostic older than this many hours makes a Tile connectable at priority 5.
         */
        private const val DIAGNOSTIC_TIME_THRESHOLD_HOURS = 12
    }
}
