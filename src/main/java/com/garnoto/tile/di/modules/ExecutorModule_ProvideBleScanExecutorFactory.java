/*
 * Exposes the executor from ExecutorModule.getBleScanExecutor and takes no dependencies of its
 * own. Each get calls the module method again and rejects a null result with a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideBleScanExecutorFactory implements Factory<Executor> {
    private final ExecutorModule executorModule;

    public ExecutorModule_ProvideBleScanExecutorFactory(ExecutorModule executorModule2) {
        this.executorModule = executorModule2;
    }

    @Override
    public Executor get() {
        return provideBleScanExecutor();
    }

    /**
     * Whether callers share one executor depends on the module method, since this factory keeps
     * nothing between calls.
     */
    public Executor provideBleScanExecutor() {
        return Preconditions.checkNotNull(this.executorModule.getBleScanExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Executor> create(ExecutorModule executorModule2) {
        ExecutorModule_ProvideBleScanExecutorFactory executorModule_ProvideBleScanExecutorFactory = new ExecutorModule_ProvideBleScanExecutorFactory(executorModule2);
        return executorModule_ProvideBleScanExecutorFactory;
    }
}
