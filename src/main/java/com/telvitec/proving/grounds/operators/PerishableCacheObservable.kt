package com.telvitec.proving.grounds.operators

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

// Emits the cached value while it is fresh, otherwise subscribes to the shared source.
internal class PerishableCacheObservable<T>(private val source: Observable<T>, timeout: Long, timeUnit: TimeUnit, scheduler: Scheduler) : Observable<T>() {

    /**
     * One cache per observable, shared by all its subscribers.
     */
    private val cachedValue: CachedValue<T> = CachedValue(timeout, timeUnit, scheduler)

    override fun subscribeActual(observer: Observer<in T>) {
        // A null cached value counts as a miss. A fresh hit emits once and completes without
        // subscribing to the source.
        val result = cachedValue.getValue() ?: return source.subscribe(CachedValueObserver(observer, cachedValue))
        Observable.just(result).subscribe(observer)
    }
}
