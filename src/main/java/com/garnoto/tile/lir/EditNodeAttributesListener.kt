/*
 * Adapts GenericCallListener callbacks to an Rx CompletableEmitter: onSuccess completes it,
 * onComplete fails it with a plain Exception, and onError fails it with a ConnectException.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.network.GenericCallListener
import io.reactivex.CompletableEmitter
import java.net.ConnectException

class EditNodeAttributesListener(private val emitter: CompletableEmitter) : GenericCallListener {

    override fun onSuccess() {
        emitter.onComplete()
    }

    override fun onComplete() {
        val err = Exception("Unable to upload photo")
        emitter.onError(err)
    }

    override fun onError() {
        val err = ConnectException("Unable to upload photo due to Network")
        emitter.onError(err)
    }
}
