/*
 * Builds the executors used elsewhere, each naming its threads through one of two factories.
 * NamedThreadFactory gives every thread the same fixed name, while NamedThreadPoolFactory numbers
 * threads by filling "%s" from a counter starting at 0.
 */
package com.pelsaza.core.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TileThreadFactory {

    @JvmStatic
    fun createScanEventExecutor(): ThreadPoolExecutor {
        val scanEventThreadFactory = NamedThreadPoolFactory("scan-event-%s")
        // The queue is unbounded, so tasks beyond ten running ones wait rather than adding
        // threads.
        val threadPoolExecutor = ThreadPoolExecutor(10, 10, 30, TimeUnit.SECONDS, LinkedBlockingQueue(), scanEventThreadFactory)
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true)

        return threadPoolExecutor
    }

    @JvmStatic
    fun createAppLifecycleExecutor(): ExecutorService {
        return Executors.newFixedThreadPool(10, NamedThreadPoolFactory("applifecycle-%s"))
    }

    @JvmStatic
    fun createTileWorkerExecutor(): ExecutorService {
        // A cached pool grows without limit and reuses idle threads.
        return Executors.newCachedThreadPool(NamedThreadPoolFactory("tile-worker-%s"))
    }

    @JvmStatic
    fun createExecutor(namePattern: String): ExecutorService {
        // Without "%s" in namePattern every thread gets the same name.
        return Executors.newCachedThreadPool(NamedThreadPoolFactory(namePattern))
    }

    @JvmStatic
    fun createSingleThreadExecutor(threadName: String): ExecutorService {
        return Executors.newSingleThreadExecutor(NamedThreadFactory(threadName))
    }

    @JvmStatic
    fun createScheduledExecutor(): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("tile-scheduled"))
    }

    class NamedThreadFactory(private val threadName: String) : ThreadFactory {
        /**
         * Every thread gets the identical name, which suits the single-thread executors.
         */
        override fun newThread(runnable: Runnable): Thread = Thread(runnable, threadName)
    }

    // Replaces "%s" in the pattern with a running thread counter.
    class NamedThreadPoolFactory(private val namePattern: String) : ThreadFactory {
        private var threadCount = 0

        /**
         * Synchronized so concurrent pool growth never hands two threads the same number.
         */
        @Synchronized
        override fun newThread(runnable: Runnable): Thread {
            // Example: "scan-event-%s" yields scan-event-0, then scan-event-1.
            val threadName = namePattern.replace("%s", threadCount++.toString())
            return Thread(runnable, threadName)
        }
    }
}
