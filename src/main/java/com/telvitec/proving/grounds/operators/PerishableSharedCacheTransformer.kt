/*
 * Passed to compose, it creates a new cache on each apply call, so streams transformed separately
 * never share cached values.
 */
package com.telvitec.proving.grounds.operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class PerishableSharedCacheTransformer<T>(private val timeout: Long, private val timeUnit: TimeUnit, private val scheduler: Scheduler) : ObservableTransformer<T, T> {

    // Shares one upstream subscription and reuses its last value until it expires.
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // refCount connects the upstream on the first subscription and disconnects when the last
        // one leaves, so a cache miss after that starts the upstream anew.
        return PerishableCacheObservable(
                upstream.publish().refCount(),
                timeout, timeUnit, scheduler)
    }
}
