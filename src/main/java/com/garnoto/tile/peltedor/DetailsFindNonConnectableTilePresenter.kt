/*
 * Find-screen presenter for tiles that cannot connect. It reuses DetailsFindTilePresenter with
 * nonConnectableDcsConnectivityTracker and overrides only how detail-state changes reach the view.
 * Waiting for a ring response, or connected and ringing, enters proximity mode and shows ringing
 * as off. Connected clears the proximity disposables and hides the ring controls, and any other
 * state shows the disconnected view. The constructor forwards its arguments in the base's order,
 * where timeToRingTracker precedes tileStateManagerFactory.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.trackers.TimeToRingTracker
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.find.nonConnectableDcsConnectivityTracker
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor
import timber.log.Timber

class DetailsFindNonConnectableTilePresenter(
    tileUuid: String?,
    tilesDelegate: TilesDelegate,
    tileRingDelegate: TileRingDelegate,
    nodeCache: NodeCache,
    uiHandler: Handler,
    tilesListeners: TilesListeners,
    tileStateManagerFactory: TileStateManagerFactory,
    timeToRingTracker: TimeToRingTracker,
    tileSubject: BehaviorSubject<Tile>,
    executor: Executor,
    tileSchedulers: TileSchedulers,
    tileConnectionChangedListeners: TileConnectionChangedListeners,
    proximityStateProvider: ProximityStateProvider,
    proximityMeterFeatureManager: ProximityMeterFeatureManager,
    tileDeviceDb: TileDeviceDb,
    volume: String?,
    waitForFirstConnect: Boolean,
    findUxFeatureManager: FindUxFeatureManager
) : DetailsFindTilePresenter(
    tileUuid,
    tilesDelegate,
    tileRingDelegate,
    nodeCache,
    uiHandler,
    tilesListeners,
    timeToRingTracker,
    tileStateManagerFactory,
    tileSubject,
    executor,
    tileSchedulers,
    tileConnectionChangedListeners,
    proximityStateProvider,
    proximityMeterFeatureManager,
    tileDeviceDb,
    volume,
    waitForFirstConnect,
    findUxFeatureManager,
    nonConnectableDcsConnectivityTracker
) {

    override fun onDetailStateChanged(tileUuid: String, newTileDetailState: TileDetailState) {
        // State changes that arrive while no view is attached are dropped.
        val view = this.view ?: return
        when (newTileDetailState) {
            TileDetailState.WAITING_RING_CMD_RESPONSE -> {
                // Only this state calls onTileRemoved2 for the uuid before entering proximity
                // mode; CONNECTED_AND_RINGING goes straight to proximity mode.
                onTileRemoved2(tileUuid)
                beginProximityMode()
                view.setRingingState(false, false)
            }

            TileDetailState.CONNECTED_AND_RINGING -> {
                beginProximityMode()
                view.setRingingState(false, false)
            }

            TileDetailState.CONNECTED -> {
                Timber.i("endProximityMode")
                // Clearing proximityDisposables is what the log line calls ending proximity mode;
                // it happens before the ring controls are hidden.
                proximityDisposables.clear()
                view.setRingControls(find = false, needsShow = false)
            }

            else -> view.showDisconnectedState()
        }
    }
}
