package com.pelsaza.utils.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Re-emits the last item after a timeout calculated from it, in case there's no new data
 *
 * @param delaySelector: returns calculated timeout value, null means no timeout
 */
class RepeatAfterTimeout<T : Any>(
    private val delaySelector: (T) -> Long?,
    private val timeUnit: TimeUnit,
    private val scheduler: Scheduler,
) : ObservableOperator<T, T> {
    override fun apply(downstream: Observer<in T>): Observer<in T> {
        return object : Observer<T> {
            /**
             * The worker and pending repeat belong to this subscription, so subscriptions made
             * through apply do not share them.
             */
            private val worker = scheduler.createWorker()
            private var timeoutSubscription: Disposable? = null
            private var generation = 0L
            private val lock = Any()

            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(CompositeDisposable(d, worker))
            }

            /**
             * The repeat calls onNext again, so it recurs every delay until a new item or a
             * terminal event arrives.
             */
            override fun onNext(t: T) {
                synchronized(lock) {
                    downstream.onNext(t)
                    // Cancelling first keeps at most one repeat pending.
                    timeoutSubscription?.dispose()
                    val current = ++generation
                    val delay = delaySelector(t)
                    if (delay != null) {
                        timeoutSubscription = worker.schedule(Runnable {
                            synchronized(lock) { if (generation == current) onNext(t) }
                        }, delay, timeUnit)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Cancelling the repeat stops any item from being emitted after the terminal
                // event.
                synchronized(lock) {
                    generation++
                    timeoutSubscription?.dispose()
                    downstream.onError(e)
                }
            }

            override fun onComplete() {
                synchronized(lock) {
                    generation++
                    timeoutSubscription?.dispose()
                    downstream.onComplete()
                }
            }
        }
    }

}
