package com.pelsaza.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Single access point for dispatchers, the app-wide scope and serial dispatchers.
 */
interface TileCoroutines {
    /**
     * Dispatcher bound to the UI thread.
     */
    fun getMainDispatcher(): MainCoroutineDispatcher
    /**
     * Dispatcher meant for blocking I/O.
     */
    fun getIoDispatcher(): CoroutineDispatcher

    /**
     * Used to launch top-level coroutines that are not bound to any specific UI element or screen.
     */
    fun getAppScope(): CoroutineScope

    /**
     * See `SerialCoroutineLauncher` for more information about when and how to use.
     */
    fun createDispatcher(symbol: String): ExecutorCoroutineDispatcher
}
