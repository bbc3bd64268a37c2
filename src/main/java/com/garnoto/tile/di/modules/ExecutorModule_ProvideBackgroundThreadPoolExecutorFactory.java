/*
 * Supplies the background worker executor from ExecutorModule through a single shared factory
 * object. get calls the module method every time with no caching here, and rejects a null result.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideBackgroundThreadPoolExecutorFactory implements Factory<Executor> {

    /**
     * This holder class means INSTANCE is created when create is first called, and that same
     * object is returned on every later call.
     */
    public static final class InstanceHolder {

        public static final ExecutorModule_ProvideBackgroundThreadPoolExecutorFactory INSTANCE = new ExecutorModule_ProvideBackgroundThreadPoolExecutorFactory();

        public static ExecutorModule_ProvideBackgroundThreadPoolExecutorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModule_ProvideBackgroundThreadPoolExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideBackgroundThreadPoolExecutor() {
        Executor executor = ExecutorModule.provideBackgroundThreadPoolExecutor();
        // Throws a NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }

    @Override // javax.inject.Provider
    public Executor get() {
        return provideBackgroundThreadPoolExecutor();
    }
}
