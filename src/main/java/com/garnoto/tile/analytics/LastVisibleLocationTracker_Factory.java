/*
 * Supplies LastVisibleLocationTracker instances for dependency injection from three providers held
 * as fields, and builds a new tracker on each get() call.
 */
package com.garnoto.tile.analytics;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LastVisibleLocationTracker_Factory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<DateProvider> dateProvider;

    public LastVisibleLocationTracker_Factory(Provider<NodeCache> nodeCacheProvider, Provider<DateProvider> dateProvider, Provider<Executor> executorProvider) {
        this.nodeCacheProvider = nodeCacheProvider;
        this.dateProvider = dateProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // The node cache is wrapped in DoubleCheck.lazy, so the tracker receives a Lazy that
        // resolves the cache on first use and then reuses it. The date provider and executor are
        // resolved immediately.
        return new LastVisibleLocationTracker(DoubleCheck.lazy(this.nodeCacheProvider), (DateProvider) this.dateProvider.get(), (Executor) this.executorProvider.get());
    }
}
