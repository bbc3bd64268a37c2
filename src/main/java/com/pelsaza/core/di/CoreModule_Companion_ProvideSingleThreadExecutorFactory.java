/*
 * Creates a new single-thread executor on each get, naming it from a counter held in CoreModule.
 */
package com.pelsaza.core.di;

import com.pelsaza.core.thread.TileThreadFactory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideSingleThreadExecutorFactory implements Provider {
    public ExecutorService get() {
        return provideSingleThreadExecutor();
    }

    /**
     * The post-increment reads the counter before bumping it: with the counter at 3, the name is
     * tile-single-3 and the counter becomes 4.
     */
    public static ExecutorService provideSingleThreadExecutor() {
        // Each executor gets a numbered thread name
        return TileThreadFactory.createSingleThreadExecutor("tile-single-" + CoreModule.singleThreadExecutorCount++);
    }
}
