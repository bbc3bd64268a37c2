package com.garnoto.tile.homescreen.fragment.cards.registration;

import com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileEventManager;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Builds the presenter with arguments passed in constructor order. No defaults or checks are added
 * here.
 */
public final class LirRegistrationTileCardPresenter_Factory implements Provider {

    public static LirRegistrationTileCardPresenter newInstance(NodeCache cache, TileEventManager eventManager,
                                                               LirManager lirManager, TileSchedulers schedulers, InfoCardDismissPersistor persistor,
                                                               TilesDelegate delegate) {
        return new LirRegistrationTileCardPresenter(cache, eventManager, lirManager, schedulers, persistor, delegate);
    }
}
