package com.pelsaza.utils.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Replays the latest item to new subscribers and keeps the upstream connected while there are subscribers
 */
fun <T : Any> Observable<T>.share(): Observable<T> = replay(1).refCount()

/**
 * Emits [count] down to 0, one value per [unit]
 */
fun countdownTimer(count: Long, unit: TimeUnit): Observable<Any> {
    // count + 1 values so the sequence ends at 0
    return Observable
        .intervalRange(0, count + 1, 0, 1, unit)
        .map { count - it }
}

/**
 * Filters elements of each row of the stream
 */
fun Observable<Any>.filterEach(cb: (item: Any) -> Boolean): Observable<Any> {
    // Each emission must be an Iterable, or the cast fails inside map and is signalled as onError.
    return map { iterable ->
        val iter = iterable as Iterable<Any>
        iter.filter(cb)
    }
}

/**
 * Map elements of each row into a new element, dropping null results
 */
fun <T, R : Any> Observable<out Iterable<T>>.mapEach(cb: (item: T) -> R?): Observable<List<R>> {
    // A null result from cb is dropped, so [a, b] with b mapped to null becomes [a].
    return map { iterable ->
        iterable.mapNotNull(cb)
    }
}
