/*
 * Implements Dagger's Factory for BgQueue. Each get() takes an Executor from the provider and
 * builds a new BgQueue, while the static create builds one straight from an executor.
 */
package com.garnoto.tile.utils;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BgQueue_Factory implements Factory<BgQueue> {
    public final Provider<Executor> executorProvider;

    public BgQueue_Factory(Provider<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public BgQueue get() {
        return create(executorProvider.get());
    }

    public static BgQueue create(Executor executor) {
        return new BgQueue(executor);
    }
}
