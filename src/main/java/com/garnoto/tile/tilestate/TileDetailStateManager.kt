/*
 * Maps a connectable tile's current state to one detail state, and asks for a recompute whenever
 * headset use changes. The base DetailStateManager calls computeDetailState with each TileState.
 * The headset listener is added in init and removed in destroy, so each destroy must follow an
 * init for the listener to be released.
 */
package com.garnoto.tile.tilestate

import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.nodestate.TileState
import com.garnoto.tile.tilestate.TileDetailState.CONNECTED
import com.garnoto.tile.tilestate.TileDetailState.CONNECTED_AND_RINGING
import com.garnoto.tile.tilestate.TileDetailState.CONNECTING
import com.garnoto.tile.tilestate.TileDetailState.DEAD
import com.garnoto.tile.tilestate.TileDetailState.DOESNT_EXIST
import com.garnoto.tile.tilestate.TileDetailState.WAITING_RING_CMD_RESPONSE
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Tile.TileRingState
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.time.TileClock

class TileDetailStateManager(
    tileId: String,
    tileClock: TileClock,
    persistenceDelegate: PersistenceDelegate,
    locationProvider: LocationProvider,
    private val headsetInUseManager: HeadsetInUseManager,
    bleAccessHelper: BleAccessHelper,
    tileStateProvider: TileStateProvider
) : DetailStateManager(tileId, tileClock, persistenceDelegate, locationProvider, bleAccessHelper, tileStateProvider),
    HeadsetInUseManager.HeadsetInUseListener {

    override fun init() {
        // Registered on init, which follows construction and each reuse after destroy, so headset
        // changes reach this manager while it is in use.
        headsetInUseManager.registerListener(this)
    }

    override fun destroy() {
        // Undoes the registration made in init, so a manager that was replaced or rebuilt stops
        // reacting to headset changes.
        headsetInUseManager.unregisterListener(this)
    }

    override fun onHeadsetStateChanged() {
        // Request a refresh of the detail state
        refreshSubject.onNext(Unit)
    }

    override fun computeDetailState(tileState: TileState): TileDetailState {
        with(tileState) {
            // This check runs before every other one, so a missing, disassociated or hidden tile
            // reports DOESNT_EXIST even if its device is still connected.
            if (tile == null || isDisassociatedOrHidden(tile)) {
                return DOESNT_EXIST
            }

            // Branches are tried in order: dead beats connected, connected beats connecting, and
            // location decides only when none of these applies.
            return when {
                tile.isDead -> DEAD
                // A connected device reports RINGING as CONNECTED_AND_RINGING and STOPPED as
                // CONNECTED; any other ring state means a ring command is still awaiting its
                // answer.
                tileDevice?.connected == true -> when (tile.tileRingState) {
                    TileRingState.RINGING -> CONNECTED_AND_RINGING
                    TileRingState.STOPPED -> CONNECTED
                    else -> WAITING_RING_CMD_RESPONSE
                }
                // An unconnected device counts as CONNECTING only if Bluetooth is on and the
                // device passes hasBeenSeenRecently against the current clock with a 30000 ms
                // window.
                tileDevice != null &&
                    bleAccessHelper.isBluetoothEnabled() &&
                    tileDevice.hasBeenSeenRecently(tileClock.currentTimeMillis(), 30000L) -> {
                    CONNECTING
                }
                else -> getLocationDetailState(tile, tileLocation)
            }
        }
    }
}
