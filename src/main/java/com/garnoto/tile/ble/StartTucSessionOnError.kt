/*
 * Forwards any error from waiting for the session reply straight to the session-start Single's
 * emitter.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.ble.BleUwbSetupClient

import io.reactivex.SingleEmitter

internal class StartTucSessionOnError(private val emitter: SingleEmitter<BleUwbSetupClient.Event.TucSessionStarted>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
