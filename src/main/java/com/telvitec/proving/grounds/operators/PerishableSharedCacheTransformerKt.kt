/*
 * Exposes PerishableSharedCacheTransformer as a chainable Observable extension that passes its
 * arguments through compose.
 */
package com.telvitec.proving.grounds.operators

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Defaults are a zero duration in milliseconds and Schedulers.trampoline, which runs queued work
 * on the calling thread.
 */
fun <T> Observable<T>.perishableSharedCache(
    duration: Long = 0,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    scheduler: Scheduler = Schedulers.trampoline()
): Observable<T> {
    return this.compose(PerishableSharedCacheTransformer(duration, timeUnit, scheduler))
}
