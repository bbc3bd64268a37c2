package com.garnoto.tile.contacttheowner

import com.pelsaza.android.network.GenericCallListener
import io.reactivex.CompletableEmitter
import java.net.ConnectException

class MarkAsLostCallListener(
    private val manager: ContactTheOwnerManager,
    private val emitter: CompletableEmitter,
    private val tileId: String,
    private val isLost: Boolean
) : GenericCallListener {

    /**
     * With isLost false, success also turns contact off locally; either way the Completable
     * completes.
     */
    override fun onSuccess() {
        // if the tile wasn't marked as lost, and the call was successful, that means we should set contact enabled to false.
        if (!isLost) {
            manager.setContactEnabled(tileId, false)
        }
        emitter.onComplete()
    }

    /**
     * Only onSuccess completes the Completable; this and onError both fail it.
     */
    override fun onComplete() {
        emitter.onError(Exception("Unable to update the lost state"))
    }

    override fun onError() {
        emitter.onError(ConnectException("Unable to update the lost state due to Network"))
    }
}
