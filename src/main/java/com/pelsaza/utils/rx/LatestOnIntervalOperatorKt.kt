package com.pelsaza.utils.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Filter out all but the latest data from an [Observable] at every [interval]
 *
 * @param interval regular interval for data from observable to be emitted
 * @param scheduler the [Scheduler] used by this operator
 * @param maxRepeat the maximum number of time to any given item can be repeated in a row
 * @param timeUnit time unit for [interval]
 * @param defaultValue default value to emit on the off chance that this operator is disposed
 *                     before it gets a chance to post any data
 */
fun <T : Any> Observable<T>.latestOnInterval(
    interval: Long,
    scheduler: Scheduler,
    timeUnit: TimeUnit,
    maxRepeat: Int,
    defaultValue: T
): Observable<T> {
    // Arguments are passed by name, so the parameter order here need not match the constructor's.
    // One operator instance serves all subscribers, since lift calls its apply per subscription.
    return lift(
        LatestOnIntervalOperator<T>(
            period = interval,
            scheduler = scheduler,
            timeUnit = timeUnit,
            maxRepeat = maxRepeat,
            maybeDefaultValue = defaultValue
        )
    )
}
