/*
 * Each call to get builds a new ScheduledExecutorService through
 * TileThreadFactory.createScheduledExecutor. This factory keeps no instance of its own.
 */
package com.pelsaza.core.di;

import com.pelsaza.core.thread.TileThreadFactory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class CoreModule_Companion_ProvideScheduledExecutorServiceFactory implements Provider {
    public ScheduledExecutorService get() {
        return provideScheduledExecutorService();
    }

    public static ScheduledExecutorService provideScheduledExecutorService() {
        return TileThreadFactory.createScheduledExecutor();
    }
}
