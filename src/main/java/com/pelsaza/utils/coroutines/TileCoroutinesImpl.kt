/*
 * Supplies the platform Main and IO dispatchers, one shared app scope, and a new single-thread
 * dispatcher for each createDispatcher call.
 */
package com.pelsaza.utils.coroutines

import com.pelsaza.core.thread.TileThreadFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

class TileCoroutinesImpl : TileCoroutines {
    /**
     * Created on the first getAppScope call, then reused; the SupervisorJob keeps one failing
     * child from cancelling the others.
     */
    private val appScope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    override fun getMainDispatcher(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }

    override fun getIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    override fun getAppScope(): CoroutineScope {
        return appScope.value
    }

    override fun createDispatcher(symbol: String): ExecutorCoroutineDispatcher {
        // Each call starts a new executor; closing the returned dispatcher shuts that executor
        // down.
        return TileThreadFactory.createSingleThreadExecutor(symbol).asCoroutineDispatcher()
    }
}
