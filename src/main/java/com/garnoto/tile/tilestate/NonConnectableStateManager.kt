/*
 * Computes the detail state for a tile that can't be connected to, treating it as connected when
 * its device is connected or has been seen within the last 30 seconds. init must run first: it
 * seeds detailState as CONNECTED and subscribes to ring trigger states for this tile, which write
 * detailState and fire refreshSubject. Once a trigger has arrived, connected results echo that
 * stored trigger state instead of plain CONNECTED, and destroy drops the subscription.
 */
package com.garnoto.tile.tilestate

import android.text.TextUtils
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.nodestate.TileState
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.ble.trigger.State
import io.reactivex.disposables.CompositeDisposable

class NonConnectableStateManager(
    tileId: String?,
    tileClock: TileClock,
    persistenceDelegate: PersistenceDelegate,
    locationProvider: LocationProvider,
    bleAccessHelper: BleAccessHelper,
    tileStateProvider: TileStateProvider,
    val tileTriggerManager: TileTriggerManager
) : DetailStateManager(tileId, tileClock, persistenceDelegate, locationProvider, bleAccessHelper, tileStateProvider) {

    /**
     * Set by the first matching trigger state, even when Bluetooth is off; nothing here resets it.
     */
    var triggerActive = false

    val disposables = CompositeDisposable()

    override fun init() {
        detailState = TileDetailState.CONNECTED
        updateRingStateOnTriggerChanges()
    }

    override fun computeDetailState(tileState: TileState): TileDetailState {
        var isConnected = tileState.tileDevice?.connected == true
        if (!isConnected) {
            isConnected =
                tileState.tile?.isPhoneTileType() == true && tileState.tile.isSomeoneElseConnected
        }

        val tileDeviceState = tileState.tileDevice
        // The 30000L window is in milliseconds and is checked only while Bluetooth is enabled.
        val hasBeenSeenRecently = tileDeviceState != null && bleAccessHelper.isBluetoothEnabled()
                &&
                tileDeviceState.hasBeenSeenRecently(tileClock.currentTimeMillis(), 30000L)

        return when {
            // Checked before tileId, so a connected tile yields a connected state even when tileId
            // is empty.
            isConnected || hasBeenSeenRecently -> {
                if (triggerActive) detailState
                else TileDetailState.CONNECTED
            }
            TextUtils.isEmpty(tileId) -> TileDetailState.NONE
            tileState.tile == null || isDisassociatedOrHidden(tileState.tile) -> TileDetailState.DOESNT_EXIST
            isPhoneTile(tileState.tile) -> TileDetailState.CURRENT_PHONE
            tileState.tile.isDead -> TileDetailState.DEAD
            else -> getLocationDetailState(tileState.tile, tileState.tileLocation)
        }
    }

    private fun updateRingStateOnTriggerChanges() {
        val disposable = tileTriggerManager.stateSubject
            .observeOn(tileTriggerManager.triggerScheduler.value)
            .filter { it.tileId == tileId }
            .doOnNext {
                triggerActive = true
            }
            .map {
                when (it) {
                    is State.Ringing -> TileDetailState.CONNECTED_AND_RINGING
                    is State.Stopped -> TileDetailState.CONNECTED
                    is State.WaitingRingAck, is State.WaitingStopAck -> TileDetailState.WAITING_RING_CMD_RESPONSE
                    is State.AdvertiseFailed -> TileDetailState.CONNECTING_FAILED
                }
            }
            .subscribe { newState ->
                if (bleAccessHelper.isBluetoothEnabled()) {
                    detailState = newState
                    // Forces the base stream to recompute, which returns this stored state because
                    // triggerActive is true.
                    refreshSubject.onNext(Unit)
                }
            }
        disposables.add(disposable)
    }

    override fun destroy() {
        disposables.clear()
    }

}
