/*
 * Each get or static call asks TileThreadFactory for a new single-thread executor labelled
 * "tile-ble". Nothing is cached here, so each call yields a separate executor.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.core.thread.TileThreadFactory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ExecutorModule_ProvideBleExecutorFactory implements Provider {
    public static ExecutorService provideBleExecutor() {
        return TileThreadFactory.createSingleThreadExecutor("tile-ble");
    }

    @Override // javax.inject.Provider
    public ExecutorService get() {
        return provideBleExecutor();
    }
}
