/*
 * Turns the first tile event after a start-ranging request into the ranging Single's result.
 * UwbRangingStarted succeeds with the tile id from params. UwbError fails with
 * IllegalStateException, and any other event fails with UnsupportedOperationException.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.android.ble.TileEvent

import io.reactivex.SingleEmitter

internal class StartTucRangingOnEvent(private val emitter: SingleEmitter<BleUwbSetupClient.Event.TucRangingStarted>, private val params: BleUwbSetupClient.Params) : Function1<TileEvent, Unit> {
    override fun invoke(tileEvent: TileEvent) {
        if (tileEvent is TileEvent.UwbRangingStarted) {
            emitter.onSuccess(
                BleUwbSetupClient.Event.TucRangingStarted(
                    params.tileId))
        } else if (tileEvent is TileEvent.UwbError) {
            emitter.onError(
                IllegalStateException(
                    "UWB Error response received at start ranging: ${tileEvent.error} "))
        } else {
            // Any other event for the tile lands here, because the wait lets every TileEvent type
            // through.
            emitter.onError(
                UnsupportedOperationException(
                    "Invalid BLE UWB event received at start ranging: $tileEvent"))
        }
    }
}
