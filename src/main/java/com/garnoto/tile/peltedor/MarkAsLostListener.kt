/*
 * Network callback for marking a tile lost that turns each outcome into a `PendingResponse` on the
 * emitter. Success carries the presenter's current `miscOptionsState`; `onComplete` reports a
 * general failure and `onError` reports the internet as down.
 */
package com.garnoto.tile.peltedor

import com.pelsaza.android.network.GenericCallListener
import io.reactivex.ObservableEmitter

class MarkAsLostListener(private val emitter: ObservableEmitter<in PendingResponse<MiscOptionsViewState?>>, private val base: DetailsOptionsPresenterBase) : GenericCallListener.Stub() {
    override fun onSuccess() {
        emitter.onNext(PendingResponse.Completed(base.miscOptionsState))
    }

    override fun onComplete() {
        emitter.onNext(PendingResponse.Failure(PendingResponseError.Failure))
    }

    override fun onError() {
        emitter.onNext(PendingResponse.Failure(PendingResponseError.InternetDown))
    }
}
