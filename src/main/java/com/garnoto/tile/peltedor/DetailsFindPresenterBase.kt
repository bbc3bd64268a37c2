/*
 * Provides the shared logic for a tile's details/find screen presenter. Subclasses supply event
 * tracking, dismissal and detail-state handling. onResume chains the current tile from tileSubject
 * to that tile's connection flag in tileDeviceDb, then to its detail state, which reaches
 * onDetailStateChanged on the main thread. It also registers this object for tile and connection
 * callbacks, which only act when their tile id matches the tile held in tileSubject.
 */
package com.garnoto.tile.peltedor

import app.peltedor.actions.DetailsDelayedTask
import android.os.Handler
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject

abstract class DetailsFindPresenterBase(
    val tileUuid: String?,
    val tilesDelegate: TilesDelegate,
    val tileRingDelegate: TileRingDelegate,
    val nodeCache: NodeCache,
    val uiHandler: Handler,
    val tilesListeners: TilesListeners,
    val tileStateManagerFactory: TileStateManagerFactory,
    val tileSubject: BehaviorSubject<Tile>,
    val tileSchedulers: TileSchedulers,
    val tileConnectionChangedListeners: TileConnectionChangedListeners,
    val tileDeviceDb: TileDeviceDb
) : DetailsFindPresenter(), TilesListener, TileConnectionChangedListener {

    /**
     * When the current tile connects, handlePendingState checks this flag first: it resets it,
     * shows volume updating and dismisses. Nothing in this class sets it to true.
     */
    var ringPending = false
    /**
     * Checked only while ringPending is false and never reset here, so every later connection of
     * the current tile hides proximity again.
     */
    var findPending = false

    abstract fun trackEvent(eventId: String)

    abstract fun dismiss()

    abstract fun onDetailStateChanged(tileUuid: String, tileDetailState: TileDetailState)

    override fun onResume() {
        // switchMap drops the previous tile's database observation each time tileSubject emits, so
        // only the newest tile is followed.
        val disposable = tileSubject.switchMap { tile ->
            tileDeviceDb.observeTileDevice(tile.id)
                    .map {
                        // A missing device record counts as disconnected, the same as connected ==
                        // false.
                        it.valueOrNull?.connected == true
                    }
                    .distinctUntilChanged()
                    .map {
                        tile to it
                    }
        }
                .observeOn(tileSchedulers.mainThread())
                .switchMap {
                    val tile = it.first

                    // This runs on the main thread because of the observeOn above. It passes
                    // whether this is a phone tile and whether it is connected.
                    view?.setControlsEnabled(tile.isPhoneTileType(), it.second)

                    // The inner switchMap cancels the previous state manager subscription whenever
                    // the tile or its connection flag changes.
                    tileStateManagerFactory.getStateManager(tile).observeDetailState()
                }
                .observeOn(tileSchedulers.mainThread())
                .subscribe {
                    // Pairs whose first element is null are dropped without reaching the subclass.
                    it.first?.let { tileId -> onDetailStateChanged(tileId, it.second) }
                }
        compositeDisposable.add(disposable)
        tilesListeners.registerListener(this)
        tileConnectionChangedListeners.registerListener(this)
    }

    override fun onBackPressed() {
        trackEvent("user_pressed_back")
    }

    override fun onClosePressed() {
        trackEvent("user_pressed_close")
    }

    override fun stopRinging() {
        tileRingDelegate.silenceTile(getCurrentTile()?.id, true)
        view?.hideProximity()
    }

    /**
     * Null until tileSubject has received a tile.
     */
    fun getCurrentTile(): Tile? {
        return tileSubject.value
    }

    override fun onVolumeChanged(volume: String) {
        // override and implement if needed in subclasses
    }

    final override fun onTileChanged(tileUuid: String) {
        // Ignores events that come before any tile is set or that are about another tile.
        val tile = tileSubject.value ?: return
        if (tile.id != tileUuid) return
        // The task runs later on uiHandler's thread, while hideProximity runs at once on the
        // calling thread.
        uiHandler.post(DetailsDelayedTask(this, 2))
        view?.hideProximity()
    }

    open fun handlePendingState() {
        if (ringPending) {
            ringPending = false
            view?.showVolumeUpdating()
            dismiss()
        } else if (findPending) {
            view?.hideProximity()
        }
    }

    override fun getVolumeLevel(): String {
        return "LOUD"
    }

    final override fun onTileRemoved2(tileId: String?) {
        // If no tile is set and tileId is null, the ids compare equal and the runnable is still
        // posted.
        if (tileSubject.value?.id != tileId) return
        val removedTile = nodeCache.getTileById(tileId)
        uiHandler.post(DetailsActionRunnable(3, this, removedTile))
    }

    final override fun onTileConnected(tileId: String) {
        val currentTile = getCurrentTile()
        // When no tile is set, the non-null tileId never matches, so nothing happens.
        if (tileId != currentTile?.id) return
        handlePendingState()
    }
}
