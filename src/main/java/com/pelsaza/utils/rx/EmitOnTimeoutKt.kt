package com.pelsaza.utils.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Passes every item on; when no new item follows within the timeout, emits [defaultValue] of the
 * last item once (for example a "no signal" event) and keeps listening.
 */
fun <T : Any> Observable<T>.emitOnTimeout(
    timeoutLength: Long,
    timeoutUnit: TimeUnit,
    scheduler: Scheduler,
    defaultValue: (T) -> T
): Observable<T> {
    return switchMap { item ->
        Observable.timer(timeoutLength, timeoutUnit, scheduler)
            .map { defaultValue(item) }
            .startWith(item)
    }
}

/**
 * The same as [Observable.emitOnTimeout], with the source passed first.
 */
@JvmName("emitOnTimeoutOf")
fun <T : Any> emitOnTimeout(
    source: Observable<T>,
    timeoutLength: Long,
    timeoutUnit: TimeUnit,
    scheduler: Scheduler,
    defaultValue: (T) -> T
): Observable<T> = source.emitOnTimeout(timeoutLength, timeoutUnit, scheduler, defaultValue)
