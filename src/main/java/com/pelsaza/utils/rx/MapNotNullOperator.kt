/*
 * Passes every upstream signal straight through, except that each item goes through mapper and is
 * forwarded only when the result is non-null.
 */
package com.pelsaza.utils.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Maps elements of the stream and filters null elements afterwards.
 */
class MapNotNullOperator<Downstream : Any, Upstream : Any>(
    private val mapper: (Upstream) -> Downstream?,
) : ObservableOperator<Downstream, Upstream> {
    override fun apply(downstream: Observer<in Downstream>): Observer<in Upstream> {
        return object : Observer<Upstream> {
            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            override fun onNext(t: Upstream) {
                val mapped: Downstream?= mapper(t)
                // A null mapping returns early, so that item is dropped and nothing reaches
                // downstream for it; the subscription carries on with the next item.
                mapped ?: return
                downstream.onNext(mapped)
            }

            override fun onError(e: Throwable) {
                downstream.onError(e)
            }

            override fun onComplete() {
                downstream.onComplete()
            }
        }
    }
}
