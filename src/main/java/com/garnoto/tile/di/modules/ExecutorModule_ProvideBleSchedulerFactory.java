/*
 * Supplies the Rx Scheduler for BLE work. Each get takes an Executor from its provider, wraps it
 * through ExecutorModule.provideBleScheduler, and null-checks the result.
 */
package com.garnoto.tile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorModule_ProvideBleSchedulerFactory implements Factory<Scheduler> {
    /**
     * Any Executor binding can be given here, and the scheduler runs on whichever executor this
     * provider returns.
     */
    public final Provider<Executor> executorProvider;

    public ExecutorModule_ProvideBleSchedulerFactory(Provider<Executor> provider) {
        this.executorProvider = provider;
    }

    public static ExecutorModule_ProvideBleSchedulerFactory create(Provider<Executor> provider) {
        return new ExecutorModule_ProvideBleSchedulerFactory(provider);
    }

    public static Scheduler provideBleScheduler(Executor executor) {
        Scheduler scheduler = ExecutorModule.provideBleScheduler(executor);
        // A null scheduler throws a NullPointerException here.
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override // javax.inject.Provider
    public Scheduler get() {
        return provideBleScheduler(this.executorProvider.get());
    }
}
