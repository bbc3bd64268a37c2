package com.telvitec.proving.grounds.operators

import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableMap
import java.util.concurrent.TimeUnit

class PerishableSharedCacheTransformer<T>(private val timeout: Long, private val timeUnit: TimeUnit, private val scheduler: Scheduler) {

    // Shares one upstream subscription and reuses its last value until it expires.
    fun transform(upstream: ObservableMap<*, T>): ObservableSource<T> {
        // publish().refCount() lets overlapping misses share one upstream subscription. Each
        // transform call gets its own cache.
        return PerishableCacheObservable(
                upstream.publish().refCount(),
                timeout, timeUnit, scheduler)
    }
}
