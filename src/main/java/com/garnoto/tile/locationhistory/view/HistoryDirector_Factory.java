/*
 * Creates a new HistoryDirector on each get() from a node cache, a cluster delegate and two
 * executors, all resolved from their providers at that moment.
 */
package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.locationhistory.clustering.TileClusterDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HistoryDirector_Factory implements Provider {
    public final Provider<TileClusterDelegate> clusterDelegate;
    public final Provider<Executor> executor;
    public final Provider<NodeCache> nodeCache;
    public final Provider<Executor> secondaryExecutor;

    public HistoryDirector_Factory(Provider<NodeCache> nodeCache, Provider<TileClusterDelegate> clusterDelegate, Provider<Executor> executor, Provider<Executor> secondaryExecutor) {
        this.nodeCache = nodeCache;
        this.clusterDelegate = clusterDelegate;
        this.executor = executor;
        this.secondaryExecutor = secondaryExecutor;
    }

    @Override
    public Object get() {
        // Both executors have the same type Executor, so only their argument position tells them
        // apart. Swapping executor and secondaryExecutor here would still compile.
        return new HistoryDirector(this.nodeCache.get(), this.clusterDelegate.get(), this.executor.get(), this.secondaryExecutor.get());
    }
}
