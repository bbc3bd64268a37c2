/*
 * Lets callers get main-thread, I/O, computation, new-thread and executor-backed RxJava schedulers
 * through an injectable object instead of static calls.
 */
package com.pelsaza.utils.android

import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.ExecutorScheduler

import java.util.concurrent.ExecutorService

interface TileSchedulers {
    fun mainThread(): Scheduler
    fun io2(): Scheduler
    fun newThreadScheduler(name: String): ExecutorScheduler
    fun computation2(): Scheduler
    fun newThread2(): Scheduler
    fun fromExecutor(executor: ExecutorService): ExecutorScheduler
}
