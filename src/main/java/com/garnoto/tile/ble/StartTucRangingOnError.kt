/*
 * Forwards any error from waiting for the ranging reply straight to the ranging Single's emitter.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.ble.BleUwbSetupClient

import io.reactivex.SingleEmitter

internal class StartTucRangingOnError(private val emitter: SingleEmitter<BleUwbSetupClient.Event.TucRangingStarted>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
