/*
 * Supplies the database executor through one shared factory that holds no state. Each get calls
 * ExecutorModule.provideDatabaseExecutor again and null-checks what it returns.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideDatabaseExecutorFactory implements Factory<Executor> {

    public static final class InstanceHolder {

        /**
         * Created the first time the holder is touched, which is the first create call, and reused
         * after that.
         */
        public static final ExecutorModule_ProvideDatabaseExecutorFactory INSTANCE = new ExecutorModule_ProvideDatabaseExecutorFactory();

        public static ExecutorModule_ProvideDatabaseExecutorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModule_ProvideDatabaseExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideDatabaseExecutor() {
        Executor executor = ExecutorModule.provideDatabaseExecutor();
        // A null result becomes a NullPointerException with this message.
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }

    @Override // javax.inject.Provider
    public Executor get() {
        return provideDatabaseExecutor();
    }
}
