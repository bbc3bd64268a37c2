/*
 * Stores the dependencies that a details/find presenter needs, as read-only properties set once in
 * the constructor. The class has no body or methods, so callers read the values straight from its
 * properties. Most fields match the parameters of DetailsFindPresenterBase. The rest add a work
 * executor, a time-to-ring tracker, proximity and find feature managers, a non-connectable tile
 * helper and a connectivity tracker.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.featureflags.FindUxFeatureManager
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.trackers.TimeToRingTracker
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

/**
 * tileUuid is nullable, just like the base presenter's parameter. Every other property must be
 * given a non-null value.
 */
class DetailsFindPresenterFactory(
    val tilesDelegate: TilesDelegate,
    val tileRingDelegate: TileRingDelegate,
    val nodeCache: NodeCache,
    val uiHandler: Handler,
    val tilesListeners: TilesListeners,
    val workExecutor: Executor,
    val timeToRingTracker: TimeToRingTracker,
    val tileStateManagerFactory: TileStateManagerFactory,
    val tileSubject: BehaviorSubject<Tile>,
    val tileUuid: String?,
    val tileSchedulers: TileSchedulers,
    val proximityStateProvider: ProximityStateProvider,
    val tileConnectionChangedListeners: TileConnectionChangedListeners,
    val proximityMeterFeatureManager: ProximityMeterFeatureManager,
    val nonConnectableTileHelper: NonConnectableTileHelper,
    val tileDeviceDb: TileDeviceDb,
    val findUxFeatureManager: FindUxFeatureManager,
    val dcsConnectivityTracker: DcsConnectivityTracker,
)
