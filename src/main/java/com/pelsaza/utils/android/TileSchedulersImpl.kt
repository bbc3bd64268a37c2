/*
 * Implements TileSchedulers by returning the standard RxJava and RxAndroid schedulers directly.
 * Only the two executor-based methods build a new scheduler on each call.
 */
package com.pelsaza.utils.android

import com.pelsaza.core.thread.TileThreadFactory

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService

class TileSchedulersImpl : TileSchedulers {
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun io2(): Scheduler {
        return Schedulers.io()
    }

    override fun newThreadScheduler(name: String): ExecutorScheduler {
        // Each call builds a new executor through TileThreadFactory.createSingleThreadExecutor
        // with the given name. That executor is not kept here, so shutting it down is left to
        // whoever holds the scheduler.
        return Schedulers.from(TileThreadFactory.createSingleThreadExecutor(name)) as ExecutorScheduler
    }

    override fun computation2(): Scheduler {
        return Schedulers.computation()
    }

    override fun newThread2(): Scheduler {
        return Schedulers.newThread()
    }

    override fun fromExecutor(executor: ExecutorService): ExecutorScheduler {
        // Wraps the caller's executor, and the caller keeps ownership of its lifecycle.
        return Schedulers.from(executor) as ExecutorScheduler
    }
}
