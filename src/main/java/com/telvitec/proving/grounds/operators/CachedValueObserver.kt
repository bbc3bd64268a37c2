/*
 * Passes every signal to the downstream observer unchanged, first recording each item in the
 * shared CachedValue. An error clears the cache so the next subscriber goes back to the source,
 * while completion keeps the cached item.
 */
package com.telvitec.proving.grounds.operators

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Stores each value in the cache before passing it downstream.
internal class CachedValueObserver<T>(private val downstream: Observer<in T>, private val cached: CachedValue<T>) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        downstream.onSubscribe(d)
    }

    override fun onNext(t: T & Any) {
        cached.setValue(t)
        downstream.onNext(t)
    }

    override fun onComplete() {
        downstream.onComplete()
    }

    override fun onError(e: Throwable) {
        cached.clearValue()
        downstream.onError(e)
    }
}
