/*
 * Turns the first tile event after a start-session request into the session Single's result.
 * UwbSessionStarted succeeds and carries its peer address. UwbError fails with
 * IllegalStateException, and any other event fails with UnsupportedOperationException.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.android.ble.TileEvent

import io.reactivex.SingleEmitter

internal class StartTucSessionOnEvent(private val emitter: SingleEmitter<BleUwbSetupClient.Event.TucSessionStarted>, private val params: BleUwbSetupClient.Params) : Function1<TileEvent, Unit> {
    override fun invoke(tileEvent: TileEvent) {
        if (tileEvent is TileEvent.UwbSessionStarted) {
            emitter.onSuccess(
                BleUwbSetupClient.Event.TucSessionStarted(
                    params.tileId,
                    tileEvent.peerAddress))
        } else if (tileEvent is TileEvent.UwbError) {
            emitter.onError(
                IllegalStateException(
                    "UWB Error response received at startTucSession: ${tileEvent.error} "))
        } else {
            // Any other event type lands here, because the wait in startTucSession lets every
            // TileEvent for the tile through.
            emitter.onError(
                UnsupportedOperationException(
                    "Invalid BLE UWB event received at startTucSession: $tileEvent"))
        }
    }
}
