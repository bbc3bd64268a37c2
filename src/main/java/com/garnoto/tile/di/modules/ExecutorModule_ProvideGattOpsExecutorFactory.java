/*
 * Supplies the GATT operations executor through one shared factory object that holds no state. get
 * calls ExecutorModule.provideGattOpsExecutor on every call and then null-checks the result.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideGattOpsExecutorFactory implements Factory<Executor> {

    public static final class InstanceHolder {

        /**
         * The JVM creates this only when InstanceHolder is first used, so every create call
         * returns this same object.
         */
        public static final ExecutorModule_ProvideGattOpsExecutorFactory INSTANCE = new ExecutorModule_ProvideGattOpsExecutorFactory();

        public static ExecutorModule_ProvideGattOpsExecutorFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModule_ProvideGattOpsExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideGattOpsExecutor() {
        Executor executor = ExecutorModule.provideGattOpsExecutor();
        // Rejects a null executor with a NullPointerException.
        Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }

    @Override // javax.inject.Provider
    public Executor get() {
        return provideGattOpsExecutor();
    }
}
