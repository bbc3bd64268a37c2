/*
 * Drives the tile details screen from a stream of tiles. Each tile emitted while resumed shows
 * loading, queues a background action and is mapped to a state manager, and that manager's detail
 * states are rendered on the main thread. switchMap keeps only the newest tile's state stream, so
 * updates for an earlier tile stop once another arrives. lastLocation carries over between
 * emissions to choose how the map is updated. The tiles listener is added at the end of onResume
 * and removed in onStart and onDestroy.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import app.dialog.SwitchRunnable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor
import timber.log.Timber

abstract class DetailsMainPresenterBase(
    val nodeId: String?,
    val tileSubject: BehaviorSubject<Tile>,
    val nodeCache: NodeCache,
    val defaultAssetDelegate: DefaultAssetDelegate,
    val tileLocationRepository: TileLocationRepository,
    val tilesListeners: TilesListeners,
    val workExecutor: Executor,
    val uiHandler: Handler,
    val nodeIconHelper: NodeIconHelper,
    val tileStateManagerFactory: TileStateManagerFactory,
    val tileSchedulers: TileSchedulers
) : DetailsMainPresenter(),
    TilesListener,
    DcsOdsLogger {

    /**
     * Passed to showNodeState for the lost, connecting and out-of-range states, and each subclass
     * supplies it.
     */
    abstract val isLocationAvailable: Boolean

    /**
     * The location last shown. The next location is compared with it to choose REFRESH or UPDATE,
     * and it is cleared on every resume.
     */
    var lastLocation: LocationViewState? = null

    override fun onStart() {
        // Drops any earlier registration, because the listener is added again only at the end of
        // onResume.
        tilesListeners.unregisterListener(this)
    }

    override fun onResume() {
        // Reset last location on resume
        lastLocation = null

        viewDisposables.add(
            tileSubject
                .map {
                    view?.showLoading()
                    // The runnable is handed to workExecutor, and the stream does not wait for it
                    // before fetching the state manager.
                    workExecutor.execute(DetailsActionRunnable(0, this, it))
                    tileStateManagerFactory.getStateManager(it)
                }
                .switchMap { detailStateManager -> detailStateManager.observeDetailState() }
                .observeOn(tileSchedulers.mainThread())
                .subscribe { pair ->
                    val tileId = pair.first
                    val newTileDetailState = pair.second
                    // The tile is looked up by the emitted id, not taken from the subject. If it
                    // is not cached, the default state is shown and the rest is skipped.
                    val tile = nodeCache.getTileById(tileId)
                    if (tile == null) {
                        view?.showDefaultState()
                        return@subscribe
                    }

                    Timber.d("[tid=$tileId] onDetailStateUpdated - newTileDetailState=$newTileDetailState, isLost=${tile.isLost}")
                    view?.apply {
                        // Any state not listed falls to the empty else branch and leaves the view
                        // as it was.
                        when (newTileDetailState) {
                            TileDetailState.LOST_NEARBY, TileDetailState.LOST_FAR,
                            TileDetailState.CONNECTING, TileDetailState.CONNECTING_FAILED, TileDetailState.OOR_NEARBY,
                            TileDetailState.OOR_FAR -> {
                                // Tag-type tiles skip the location and image steps but still get
                                // the node state and action buttons.
                                if (!tile.isTagType()) {

                                    tileLocationRepository.getTileLocation(tile.id)?.apply {
                                        // No previous location, or different coordinates, gives
                                        // UPDATE, and identical coordinates give REFRESH. For
                                        // example, last (10.0, 20.0) with new (10.0, 20.0) gives
                                        // REFRESH, while new (10.0, 21.0) gives UPDATE.
                                        val locationViewState = lastLocation?.let { old ->
                                            if (old.latitude == latitude && old.longitude == longitude) {
                                                LocationViewState(latitude, longitude, LocationViewAction.REFRESH)
                                            } else {
                                                LocationViewState(latitude, longitude, LocationViewAction.UPDATE)
                                            }
                                        } ?: LocationViewState(latitude, longitude, LocationViewAction.UPDATE)

                                        lastLocation = locationViewState
                                        view?.showLocation(locationViewState)
                                    }

                                    setImageRequester(null)
                                }

                                showNodeState(tile.nodeType, newTileDetailState, isLocationAvailable)
                                // Here the buttons follow the tile's lost flag, while the
                                // connected states always pass false.
                                updateActionButtons(tile.isLost, tile.isPhoneTileType())
                            }

                            TileDetailState.CURRENT_PHONE, TileDetailState.DOESNT_EXIST -> {
                                hideContent()
                            }

                            TileDetailState.DEAD -> {
                                showMessage(null)
                            }

                            TileDetailState.CONNECTED_AND_RINGING, TileDetailState.WAITING_RING_CMD_RESPONSE, TileDetailState.CONNECTED -> {
                                logTileId(tile.id)
                                showTileState(newTileDetailState, tile.nodeType)
                                // The node is fetched again from the cache, and if it is gone the
                                // requester is null.
                                val requester = nodeCache.getTileById(tileId)?.let { node ->
                                    node.archetypeCode
                                    defaultAssetDelegate.getAssetImageRequesterForSize(
                                        node.nodeType.name,
                                        node.productCode
                                    )
                                }
                                setImageRequester(requester)
                                updateActionButtons(false, tile.isPhoneTileType())
                            }
                            else -> {}
                        }
                    }
                }
        )
        tilesListeners.registerListener(this)
    }

    override fun onDestroy() {
        tilesListeners.unregisterListener(this)
    }

    override fun onClockTick(clock: TileClock?, tileId: String) {
    }

    /**
     * Open so that subclasses can change how messages appear, and displayMessage routes through
     * it.
     */
    open fun showMessage(msg: String?) {
        view?.showTileTitle(msg)
    }

    override fun displayMessage(message: String?) {
        showMessage(message)
    }

    /**
     * Final and empty, so no subclass can react to the details screen closing.
     */
    final override fun onDetailsClosed() {
    }

    /**
     * @return the id of the current Tile, if any
     */
    fun getCurrentTileId(): String? {
        // Reads the subject's latest value, which is null if no tile has been emitted yet.
        val tile = tileSubject.value
        return tile?.id
    }

    override fun bind(view: DetailsMainView, lifecycle: Lifecycle) {
        super.bind(view, lifecycle)
        this.view = view
        // Sent on every bind, not once per presenter.
        Dcs.createEvent("DID_REACH_DETAILS_SCREEN", "UserAction", "B").send()
    }

    final override fun onMapTapped() {
        val event = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
        event.bundle.put("action", "tap_map")
        // The id comes from the subject's current value and may be null.
        event.put("tile_id", getCurrentTileId())
        event.send()
        view?.showTileImage(getCurrentTileId())
    }

    fun loadTileImage(nodeId: String, argbColor: String?) {
        // Returns without posting anything if the tile is not cached or has no icon.
        val tile = nodeCache.getTileById(nodeId) ?: return
        val requester =
            nodeIconHelper.getTileIcon(tile, argbColor) ?: return
        // Uses the presenter's own nodeId property, not the nodeId parameter. An unknown node
        // gives an empty name.
        val switchName = nodeCache.findNodeById(this.nodeId)?.name ?: ""
        uiHandler.post(
            SwitchRunnable(
                this,
                requester,
                switchName,
                tile,
                10
            )
        )
    }
    final override fun onTileNameChanged(nodeId: String?, argbColor: String?) {
        if (nodeId == null) {
            return
        }
        // Changes for any tile other than the one currently in tileSubject are ignored.
        if (getCurrentTileId() == nodeId) {
            loadTileImage(nodeId, argbColor)
        }
    }
}
