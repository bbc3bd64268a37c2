/*
 * Dependency-injection provider that builds a new LirRegistrationTileCardPresenter on each get,
 * pulling each dependency from its own provider at that moment. It implements the raw Provider
 * type, but get returns the presenter. newInstance gives the same construction from ready-made
 * objects.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirRegistrationTileCardPresenter_Factory implements Provider {
    /**
     * Each provider is read only inside get, so a dependency is resolved on every call, not when
     * the factory is built.
     */
    private final Provider<NodeCache> nodeCacheProvider;
    private final Provider<TileEventManager> tileEventManagerProvider;
    private final Provider<LirManager> lirManagerProvider;
    private final Provider<TileSchedulers> tileSchedulersProvider;
    private final Provider<InfoCardDismissPersistor> dismissPersistorProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;

    public LirRegistrationTileCardPresenter_Factory(Provider<NodeCache> nodeCacheProvider,
                                                    Provider<TileEventManager> tileEventManagerProvider,
                                                    Provider<LirManager> lirManagerProvider,
                                                    Provider<TileSchedulers> tileSchedulersProvider,
                                                    Provider<InfoCardDismissPersistor> dismissPersistorProvider,
                                                    Provider<TilesDelegate> tilesDelegateProvider) {
        this.nodeCacheProvider = nodeCacheProvider;
        this.tileEventManagerProvider = tileEventManagerProvider;
        this.lirManagerProvider = lirManagerProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
        this.dismissPersistorProvider = dismissPersistorProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
    }

    @Override
    public LirRegistrationTileCardPresenter get() {
        // Arguments must follow the presenter constructor's order; each call creates a presenter
        // that adds itself to the tile event manager's listeners, so repeated calls add more
        // listeners.
        return newInstance(nodeCacheProvider.get(), tileEventManagerProvider.get(), lirManagerProvider.get(),
                tileSchedulersProvider.get(), dismissPersistorProvider.get(), tilesDelegateProvider.get());
    }

    public static LirRegistrationTileCardPresenter newInstance(NodeCache cache, TileEventManager eventManager,
                                                               LirManager lirManager, TileSchedulers schedulers, InfoCardDismissPersistor persistor,
                                                               TilesDelegate delegate) {
        // Can be called without providers, for example to build a presenter from objects already
        // on hand.
        return new LirRegistrationTileCardPresenter(cache, eventManager, lirManager, schedulers, persistor, delegate);
    }
}
