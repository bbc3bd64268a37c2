/*
 * Creates a HomePresenter from eight Providers, asking each for a value on every get() call, so
 * each call builds a new presenter from whatever the Providers return at that moment.
 */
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
import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * Holds Providers, not values, so no dependency is fetched until get() runs.
     */
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<PromoCardApi> promoCardApiProvider;
    private final Provider<TilesListeners> tilesListenersProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<SubscriptionListeners> subscriptionListenersProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<NodeRepository> nodeRepositoryProvider;

    /**
     * Keeps the eight Providers in the same order as the HomePresenter constructor's parameters;
     * no Provider is called here.
     */
    public HomePresenter_Factory(
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<PromoCardApi> promoCardApiProvider,
            Provider<TilesListeners> tilesListenersProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<SubscriptionListeners> subscriptionListenersProvider,
            Provider<Handler> handlerProvider,
            Provider<NodeRepository> nodeRepositoryProvider) {
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.promoCardApiProvider = promoCardApiProvider;
        this.tilesListenersProvider = tilesListenersProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.subscriptionListenersProvider = subscriptionListenersProvider;
        this.handlerProvider = handlerProvider;
        this.nodeRepositoryProvider = nodeRepositoryProvider;
    }

    @Override
    public HomePresenter get() {
        // Calls the Providers in constructor order; if one throws, no presenter is made and the
        // Providers after it are not called.
        return newInstance(tilesDelegateProvider.get(), persistenceDelegateProvider.get(), promoCardApiProvider.get(), tilesListenersProvider.get(), authenticationDelegateProvider.get(), subscriptionListenersProvider.get(), handlerProvider.get(), nodeRepositoryProvider.get());
    }

    /**
     * Builds the presenter from values the caller already holds; the argument order matches the
     * HomePresenter constructor, with Handler and NodeRepository last.
     */
    public static HomePresenter newInstance(TilesDelegate tilesDelegate, PersistenceDelegate persistenceDelegate, PromoCardApi promoCardApi, TilesListeners tilesListeners, AuthenticationDelegate authenticationDelegate, SubscriptionListeners subscriptionListeners, Handler handler, NodeRepository nodeRepository) {
        return new HomePresenter(tilesDelegate, persistenceDelegate, promoCardApi, tilesListeners, authenticationDelegate, subscriptionListeners, handler, nodeRepository);
    }
}
