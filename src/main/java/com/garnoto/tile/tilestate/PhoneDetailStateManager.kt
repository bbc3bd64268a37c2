/*
 * Computes the detail state for a tile shown from the phone and keeps a
 * PhoneTileInteractionDelegate in step with it. Each computation also sets whether ringing and
 * auto ring are allowed on the delegate, so it has side effects beyond its result. While observed,
 * this object listens to the delegate and turns each onStateChanged into a refresh, which reruns
 * computeDetailState on the latest tile state.
 */
package com.garnoto.tile.tilestate

import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.nodestate.TileState
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.time.TileClock
import io.reactivex.Observable

class PhoneDetailStateManager(
    tileId: String?,
    tileClock: TileClock,
    persistenceDelegate: PersistenceDelegate,
    interactionManager: PhoneTileInteractionManager,
    locationProvider: LocationProvider,
    bleAccessHelper: BleAccessHelper,
    tileStateProvider: TileStateProvider
) : DetailStateManager(tileId, tileClock, persistenceDelegate, locationProvider, bleAccessHelper, tileStateProvider),
    PhoneTileInteractionDelegate.PhoneTileInteractionListener {

    val interactionDelegate: PhoneTileInteractionDelegate = interactionManager

    override fun onStateChanged() {
        refreshSubject.onNext(Unit)
    }

    override fun computeDetailState(tileState: TileState): TileDetailState {

        val tile: Tile? = tileState.tile

        if (tile == null || isDisassociatedOrHidden(tile)) {
            return TileDetailState.DOESNT_EXIST
        } else {
            val delegate = interactionDelegate
            if (isPhoneTile(tile)) {
                // Ringing is disallowed whenever the tile is this phone's own.
                delegate.setRingAllowed(false)
                return TileDetailState.CURRENT_PHONE
            } else {
                var isConnected = tileState.tileDevice?.connected == true
                if (!isConnected) {
                    // A tile connected to someone else also counts as connected here, with no
                    // check on the tile type, unlike the non-connectable manager, which requires a
                    // phone tile type.
                    isConnected = tile.isSomeoneElseConnected
                }
                if (isConnected) {
                    delegate.setRingAllowed(true)
                    // On connection, the delegate's pending callbacks and state are reset before
                    // the ring state is mapped, and auto ring is enabled only while the tile is
                    // RINGING.
                    delegate.cancelPendingCallbacks()
                    delegate.resetState()
                    val tileRingState = tile.tileRingState
                    when (tileRingState) {
                        Tile.TileRingState.WAITING_TO_RING,
                        Tile.TileRingState.WAITING_TO_STOP_WAS_NOT_RINGING,
                        Tile.TileRingState.WAITING_TO_STOP_WAS_RINGING -> {
                            delegate.setAutoRingEnabled(false)
                            return TileDetailState.WAITING_RING_CMD_RESPONSE
                        }
                        Tile.TileRingState.RINGING -> {
                            delegate.setAutoRingEnabled(true)
                            return TileDetailState.CONNECTED_AND_RINGING
                        }
                        Tile.TileRingState.STOPPED -> {
                            delegate.setAutoRingEnabled(false)
                            return TileDetailState.CONNECTED
                        }
                        else -> {
                            delegate.setAutoRingEnabled(false)
                            return TileDetailState.CONNECTED
                        }
                    }
                } else {
                    // When not connected, a pending ring shows CONNECTING with ringing blocked, a
                    // ready ring shows CONNECTING_FAILED, and otherwise the tile falls back to the
                    // lost or out-of-range location check.
                    if (delegate.isWaitingToRing()) {
                        delegate.setRingAllowed(false)
                        return TileDetailState.CONNECTING
                    } else if (delegate.isReadyToRing()) {
                        delegate.setRingAllowed(true)
                        return TileDetailState.CONNECTING_FAILED
                    } else {
                        delegate.setRingAllowed(true)
                        return getLocationDetailState(tile, tileState.tileLocation)
                    }
                }
            }
        }
    }

    override fun observeDetailState(): Observable<Pair<String?, TileDetailState>> {
        return super.observeDetailState()
            .doOnSubscribe {
                // Registering on subscribe and removing on dispose ties the delegate callbacks to
                // the lifetime of each subscription.
                interactionDelegate.addListener(this)
            }
            .doOnDispose {
                interactionDelegate.removeListener(this)
            }
    }
}
