/*
 * Lifts a stream through RepeatAfterTimeout, handing it a per-item delay selector along with its
 * time unit and scheduler.
 */
package com.pelsaza.utils.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

fun <T : Any> Observable<T>.repeatAfterTimeout(
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    timeoutSelector: (T) -> Long
): Observable<T> {
    return lift(
        RepeatAfterTimeout(
            delaySelector = timeoutSelector,
            timeUnit = timeUnit,
            scheduler = scheduler
        )
    )
}
