/*
 * Provides the scan-event ThreadPoolExecutor, whose pool size and threads come from
 * TileThreadFactory.createScanEventExecutor.
 */
package com.garnoto.tile.di.modules

import com.pelsaza.core.thread.TileThreadFactory
import com.pelsaza.utils.coroutines.TileCoroutines
import java.util.concurrent.ThreadPoolExecutor

object ExecutorModule_ProvideScanEventThreadPoolFactory {
    @JvmStatic
    fun provideScanEventThreadPool(tileCoroutines: TileCoroutines): ThreadPoolExecutor =
        TileThreadFactory.createScanEventExecutor()
}
