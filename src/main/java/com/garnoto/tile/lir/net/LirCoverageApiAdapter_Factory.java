/*
 * Creates a LirCoverageApiAdapter on each get() call from a LirCoverageApiImpl and a NodeCache.
 * The constructor takes the impl provider first, unlike the field declaration order.
 */
package com.garnoto.tile.lir.net;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LirCoverageApiAdapter_Factory implements Provider {
    public final Provider<NodeCache> cacheProvider;
    public final Provider<LirCoverageApiImpl> implProvider;

    public LirCoverageApiAdapter_Factory(Provider<LirCoverageApiImpl> provider, Provider<NodeCache> provider2) {
        this.implProvider = provider;
        this.cacheProvider = provider2;
    }

    @Override
    public Object get() {
        return new LirCoverageApiAdapter(this.implProvider.get(), this.cacheProvider.get());
    }
}
