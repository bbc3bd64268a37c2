/*
 * Provider of an ExecutorService: get() delegates to the static method, which calls
 * TileThreadFactory.createTileWorkerExecutor on every call, with no caching in this class.
 */
package com.pelsaza.core.di;

import com.pelsaza.core.thread.TileThreadFactory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory implements Provider<ExecutorService> {
    @Override
    public ExecutorService get() {
        return provideWorkThreadPoolExecutor();
    }

    /**
     * Supplies the executor built with the tile-worker-%s thread name pattern.
     */
    public static ExecutorService provideWorkThreadPoolExecutor() {
        return TileThreadFactory.createTileWorkerExecutor();
    }
}
