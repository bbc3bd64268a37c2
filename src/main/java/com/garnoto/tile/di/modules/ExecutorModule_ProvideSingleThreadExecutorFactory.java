/*
 * Supplies a single-thread executor from ExecutorModule through one shared factory. The module
 * names each such executor from a static counter, so every get yields an executor with a new name:
 * tile-single-0, then tile-single-1, and so on.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideSingleThreadExecutorFactory implements Factory<Executor> {

    public static final class InstanceHolder {

        public static final ExecutorModule_ProvideSingleThreadExecutorFactory INSTANCE = new ExecutorModule_ProvideSingleThreadExecutorFactory();

        public static ExecutorModule_ProvideSingleThreadExecutorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModule_ProvideSingleThreadExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideSingleThreadExecutor() {
        Executor executor = ExecutorModule.provideSingleThreadExecutor();
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // Null from the module throws a NullPointerException here.
        return executor;
    }

    @Override // javax.inject.Provider
    public Executor get() {
        return provideSingleThreadExecutor();
    }
}
