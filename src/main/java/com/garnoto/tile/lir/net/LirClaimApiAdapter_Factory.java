/*
 * Creates a LirClaimApiAdapter on each get() call, wrapping a LirClaimApiImpl and a NodeCache
 * taken from two providers. The impl provider comes first in the constructor even though the cache
 * field is declared first.
 */
package com.garnoto.tile.lir.net;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LirClaimApiAdapter_Factory implements Provider {
    public final Provider<NodeCache> cacheProvider;
    public final Provider<LirClaimApiImpl> implProvider;

    public LirClaimApiAdapter_Factory(Provider<LirClaimApiImpl> provider, Provider<NodeCache> provider2) {
        this.implProvider = provider;
        this.cacheProvider = provider2;
    }

    @Override
    public Object get() {
        return new LirClaimApiAdapter(this.implProvider.get(), this.cacheProvider.get());
    }
}
