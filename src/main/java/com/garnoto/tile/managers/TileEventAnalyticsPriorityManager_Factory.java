/*
 * Builds TileEventAnalyticsPriorityManager for Dagger from three providers of its constructor
 * arguments. get and newInstance create a new instance on every call, and each call reads every
 * provider once. Because the manager's constructor starts the asset load on the executor, each new
 * instance also starts its own background load and saves the result again.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileEventAnalyticsPriorityManager_Factory implements Factory<TileEventAnalyticsPriorityManager> {

    private final Provider<Context> contextProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<Executor> executorProvider;

    public TileEventAnalyticsPriorityManager_Factory(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public TileEventAnalyticsPriorityManager get() {
        return newInstance();
    }

    public TileEventAnalyticsPriorityManager newInstance() {
        return new TileEventAnalyticsPriorityManager(contextProvider.get(), persistenceDelegateProvider.get(), executorProvider.get());
    }

    /**
     * Returns a factory that holds these providers, and no manager is built until get is called.
     */
    public static Factory<TileEventAnalyticsPriorityManager> create(Provider<Context> contextProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<Executor> executorProvider) {
        return new TileEventAnalyticsPriorityManager_Factory(contextProvider, persistenceDelegateProvider, executorProvider);
    }
}
