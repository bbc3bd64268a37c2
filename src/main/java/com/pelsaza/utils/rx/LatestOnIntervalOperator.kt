/*
 * Turns a stream into a fixed-rate one: after the first item, a worker ticks every period and
 * emits the most recent item. Once more than maxRepeat ticks pass without a new item, it emits the
 * default value instead. onNext stores the item and resets the tick count under the observer's
 * lock, and the periodic task reads both under that same lock.
 */
package com.pelsaza.utils.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LatestOnIntervalOperator<T : Any>(
    private val scheduler: Scheduler,
    private val timeUnit: TimeUnit,
    maybeDefaultValue: T?,
    private val period: Long = 260,
    // Number of ticks without a new value after which the default value is emitted instead of the latest one
    private val maxRepeat: Int = 19,
) : ObservableOperator<T, T> {

    /**
     * Construction fails when no default is given.
     */
    private val defaultValue: T = maybeDefaultValue
        ?: throw IllegalArgumentException("Default Value must be non-null with maxRepeat")

    override fun apply(downstream: Observer<in T>): Observer<in T> {
        return object : Observer<T> {
            var latestValue: T? = null
            var counter = 0
            val worker: Scheduler.Worker = scheduler.createWorker()

            val runnable: () -> Unit = {
                synchronized(this) {
                    // The count is checked before it is incremented. With maxRepeat 19, the ticks
                    // counted 0 through 19 (20 ticks) repeat the latest item and the 21st gives
                    // the default. A zero or negative maxRepeat never falls back to the default.
                    if (maxRepeat <= 0 || counter++ <= maxRepeat) {
                        downstream.onNext(latestValue!!)
                    } else {
                        downstream.onNext(defaultValue)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Disposing downstream cancels both upstream and the ticking worker.
                downstream.onSubscribe(CompositeDisposable(d, worker))
            }

            override fun onNext(t: T) {
                val isFirst = synchronized(this) {
                    val first = latestValue == null
                    latestValue = t
                    counter = 0
                    first
                }
                if (isFirst) {
                    worker.schedulePeriodically(Runnable { runnable() }, 0, period, timeUnit)
                }
            }

            override fun onError(e: Throwable) {
                worker.dispose()
                downstream.onError(e)
            }

            override fun onComplete() {
                worker.dispose()
                downstream.onComplete()
            }
        }
    }
}
