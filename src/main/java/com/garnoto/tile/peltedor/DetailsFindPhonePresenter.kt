/*
 * Find-screen presenter for a phone tile, built on DetailsFindPresenterBase together with a
 * PhoneDetailStateManager whose interaction delegate handles ringing. onResume runs the base
 * resume and then emits on the manager's refreshSubject. onPause does its own teardown without
 * calling super. Detail states map onto ringing, stopped and disconnected views. Because
 * trackEvent is overridden to cancel the ring request instead of recording anything, each call to
 * trackEvent, including the one in onPause, cancels a pending phone ring.
 */
package com.garnoto.tile.peltedor

import android.os.Handler
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.PhoneDetailStateManager
import com.garnoto.tile.tilestate.PhoneTileInteractionDelegate
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class DetailsFindPhonePresenter(
    tileUuid: String?,
    tilesDelegate: TilesDelegate,
    tileRingDelegate: TileRingDelegate,
    nodeCache: NodeCache,
    val phoneDetailStateManager: PhoneDetailStateManager,
    uiHandler: Handler,
    tilesListeners: TilesListeners,
    tileStateManagerFactory: TileStateManagerFactory,
    tileSubject: BehaviorSubject<Tile>,
    tileSchedulers: TileSchedulers,
    tileConnectionChangedListeners: TileConnectionChangedListeners,
    tileDeviceDb: TileDeviceDb,
) : DetailsFindPresenterBase(
    tileUuid,
    tilesDelegate,
    tileRingDelegate,
    nodeCache,
    uiHandler,
    tilesListeners,
    tileStateManagerFactory,
    tileSubject,
    tileSchedulers,
    tileConnectionChangedListeners,
    tileDeviceDb
) {
    /**
     * Taken from the state manager once, at construction.
     */
    val phoneTileInteractionDelegate: PhoneTileInteractionDelegate =
        phoneDetailStateManager.interactionDelegate

    /**
     * Instead of calling super.onPause, this unregisters both listeners itself, cancels the ring
     * request through trackEvent, clears findPending and hides proximity.
     */
    override fun onPause() {
        Timber.d("onBackground ring state=${nodeCache.getTileById(getCurrentTile()?.id)?.tileRingState}")
        tilesListeners.unregisterListener(this)
        tileConnectionChangedListeners.unregisterListener(this)
        trackEvent("app_went_to_background")
        findPending = false
        view?.hideProximity()
    }

    override fun onResume() {
        Timber.d("onForeground phoneDetailStateManager=$phoneDetailStateManager")
        super.onResume()
        // Emits only after the base resume has run, so the refresh request follows the base
        // class's own resume work.
        phoneDetailStateManager.refreshSubject.onNext(Unit)
    }

    override fun onDetailStateChanged(tileUuid: String, newTileDetailState: TileDetailState) {
        Timber.d("[tid=$tileUuid] onDetailStateUpdated - newTileDetailState=$newTileDetailState")
        // Treated as not a phone tile when nodeCache has no tile for this uuid.
        val isPhoneTile = nodeCache.getTileById(tileUuid)?.isPhoneTileType() ?: false
        val view = this.view ?: return
        when (newTileDetailState) {
            TileDetailState.WAITING_RING_CMD_RESPONSE -> view.setRingingState(isPhoneTile, false)
            TileDetailState.CONNECTED_AND_RINGING -> {
                handlePendingState()
                view.setRingingState(isPhoneTile, false)
            }
            TileDetailState.CONNECTED -> {
                view.showRingStopped()
                view.setRingControls(isPhoneTile, false)
            }
            // These six states show the disconnected view; any state not listed here is ignored,
            // whereas the non-connectable presenter shows the disconnected view for every state it
            // does not handle.
            TileDetailState.CONNECTING,
            TileDetailState.CONNECTING_FAILED,
            TileDetailState.OOR_NEARBY,
            TileDetailState.OOR_FAR,
            TileDetailState.LOST_NEARBY,
            TileDetailState.LOST_FAR -> view.showDisconnectedState()
            else -> Unit
        }
    }

    override fun dismiss() {
        // Dismissing the screen asks the delegate to ring only if it judges a ring is needed.
        phoneTileInteractionDelegate.ringIfNeeded()
    }

    override fun trackEvent(eventName: String) {
        // The event name is ignored; the only effect is cancelling the phone ring request.
        phoneTileInteractionDelegate.cancelRingRequest()
    }
}
