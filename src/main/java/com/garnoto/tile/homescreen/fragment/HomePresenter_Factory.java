package com.garnoto.tile.homescreen.fragment;

import android.os.Handler;

import com.garnoto.tile.homescreen.promocard.PromoCardApi;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Builds a fresh presenter on each call, with arguments in constructor order. The Handler
     * passed here is the one onTilesUpdated posts its delayed refresh to.
     */
    public static HomePresenter newInstance(TilesDelegate tilesDelegate, PersistenceDelegate persistenceDelegate, PromoCardApi promoCardApi, TilesListeners tilesListeners, AuthenticationDelegate authenticationDelegate, SubscriptionListeners subscriptionListeners, Handler handler, NodeRepository nodeRepository) {
        return new HomePresenter(tilesDelegate, persistenceDelegate, promoCardApi, tilesListeners, authenticationDelegate, subscriptionListeners, handler, nodeRepository);
    }
}
