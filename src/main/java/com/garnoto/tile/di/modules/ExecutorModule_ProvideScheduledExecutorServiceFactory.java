/*
 * Supplies a ScheduledExecutorService from ExecutorModule through a single shared factory. Each
 * get calls the module method again without caching, and a null result is rejected.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorModule_ProvideScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {

    /**
     * Lazy holder idiom: INSTANCE is built on the first access of this class, and the JVM
     * guarantees this happens only once.
     */
    public static final class InstanceHolder {

        public static final ExecutorModule_ProvideScheduledExecutorServiceFactory INSTANCE = new ExecutorModule_ProvideScheduledExecutorServiceFactory();

        public static ExecutorModule_ProvideScheduledExecutorServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModule_ProvideScheduledExecutorServiceFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ScheduledExecutorService provideScheduledExecutorService() {
        ScheduledExecutorService scheduledExecutorService = ExecutorModule.provideScheduledExecutorService();
        // Throws a NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(scheduledExecutorService, "Cannot return null from a non-@Nullable @Provides method");
        return scheduledExecutorService;
    }

    @Override // javax.inject.Provider
    public ScheduledExecutorService get() {
        return provideScheduledExecutorService();
    }
}
