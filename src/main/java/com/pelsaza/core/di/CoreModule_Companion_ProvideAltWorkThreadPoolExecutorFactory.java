/*
 * Supplies an Executor from TileThreadFactory with the thread name pattern alt-tile-worker-%s,
 * calling createExecutor again on each get.
 */
package com.pelsaza.core.di;

import com.pelsaza.core.thread.TileThreadFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory implements Provider<Executor> {
    @Override
    public Executor get() {
        return provideAltWorkThreadPoolExecutor();
    }

    public static Executor provideAltWorkThreadPoolExecutor() {
        return TileThreadFactory.createExecutor("alt-tile-worker-%s");
    }
}
