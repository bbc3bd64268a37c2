/*
 * Builds an InfoFindCardPresenter from a dismiss persistor, a node cache and a tile event manager,
 * resolving the three providers only when get runs. The constructor, the fields and get all keep
 * that order.
 */
package com.garnoto.tile.homescreen.fragment.cards.info;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;

import javax.inject.Provider;

public final class InfoFindCardPresenter_Factory implements Provider {
    public final Provider<InfoCardDismissPersistor> infoCardDismissPersistorProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<TileEventManager> tileEventManagerProvider;

    public InfoFindCardPresenter_Factory(Provider<InfoCardDismissPersistor> provider, Provider<NodeCache> provider2, Provider<TileEventManager> provider3) {
        this.infoCardDismissPersistorProvider = provider;
        this.nodeCacheProvider = provider2;
        this.tileEventManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every call yields a separate presenter, built from one get on each provider taken in
        // argument order.
        return new InfoFindCardPresenter(this.infoCardDismissPersistorProvider.get(), this.nodeCacheProvider.get(), this.tileEventManagerProvider.get());
    }
}
