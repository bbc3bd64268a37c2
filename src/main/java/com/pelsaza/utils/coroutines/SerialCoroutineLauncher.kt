package com.pelsaza.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * By default, all coroutines run concurrently in the "app scope".
 * When this is the desired behavior, use `tileCoroutines.getAppScope().launch { ... }`
 * When events need to be processed *in order*, we can create a new SingleThreadExecutor to
 * run those events in a single thread. Because SingleThreadExectuors are expensive,
 * this class provides a mechansism for creating a SingleThreadExecutor for each event,
 * these launchers should *not* be used for common use cases in the app where concurrency
 * increases performance in the absence of other requirements.
 */
class SerialCoroutineLauncher(
    private val coroutines: TileCoroutines,
) {
    /**
     * One dispatcher per symbol, created on first use; none are ever removed or closed here.
     */
    private val dispatchers = mutableMapOf<String, CoroutineDispatcher>()

    fun launch(block: CoroutineScope.() -> Unit) {
        launch("DcsOdsFindTracker", block)
    }

    /**
     * Runs the block on the single thread kept for symbol; blocks launched under one symbol run one
     * at a time, in launch order.
     */
    fun launch(symbol: String, block: CoroutineScope.() -> Unit) {
        val scope = coroutines.getAppScope()
        // Lookup and creation under one lock, so concurrent callers never create two dispatchers
        // for a symbol.
        synchronized(this) {
            var dispatcher = dispatchers[symbol]
            if (dispatcher == null) {
                dispatcher = coroutines.createDispatcher(symbol)
                dispatchers[symbol] = dispatcher
            }
            // Every block goes to the same cached dispatcher, so with a single-thread executor
            // blocks run one at a time, in launch order.
            scope.launch(dispatcher) { block() }
        }
    }
    /**
     * Drops the thread kept for symbol once its work is done; a later launch under symbol starts a
     * new one. A block still running on it finishes.
     */
    fun removeCoroutine(symbol: String) {
        val dispatcher = synchronized(this) { dispatchers.remove(symbol) }
        (dispatcher as? ExecutorCoroutineDispatcher)?.close()
    }
}
