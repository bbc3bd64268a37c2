/*
 * Builds HomeCardAdapter instances for Dagger. The factory holds one Provider per constructor
 * argument plus a MembersInjector. Each get() call asks every provider for a value, passes the
 * seven values to the HomeCardAdapter constructor, then runs member injection on the new object
 * before returning it. Nothing is cached, so every get() yields a distinct adapter; whether the
 * presenters and delegates inside it are shared depends on how their own providers are bound.
 */
package com.garnoto.tile.homescreen.fragment;

import android.os.Handler;

import com.garnoto.tile.home.promocard.PromoViewPresenter;
import com.garnoto.tile.homescreen.fragment.cards.addtile.InfoAddTileCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.tile.TileCardPresenter;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeCardAdapter_Factory implements Factory<HomeCardAdapter> {
  /**
   * Member injection runs after construction, so fields the adapter marks for injection are filled
   * only once its constructor has already run with the provider values.
   */
  private final MembersInjector<HomeCardAdapter> membersInjector;

  private final Provider<TileCardPresenter> tileCardPresenterProvider;

  private final Provider<PromoViewPresenter> promoViewPresenterProvider;

  private final Provider<InfoAddTileCardPresenter> infoAddTileCardPresenterProvider;

  private final Provider<InfoFindCardPresenter> infoFindCardPresenterProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory builds no
   * dependency.
   */
  public HomeCardAdapter_Factory(
      MembersInjector<HomeCardAdapter> membersInjector,
      Provider<TileCardPresenter> tileCardPresenterProvider,
      Provider<PromoViewPresenter> promoViewPresenterProvider,
      Provider<InfoAddTileCardPresenter> infoAddTileCardPresenterProvider,
      Provider<InfoFindCardPresenter> infoFindCardPresenterProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<Handler> handlerProvider) {
    this.membersInjector = membersInjector;
    this.tileCardPresenterProvider = tileCardPresenterProvider;
    this.promoViewPresenterProvider = promoViewPresenterProvider;
    this.infoAddTileCardPresenterProvider = infoAddTileCardPresenterProvider;
    this.infoFindCardPresenterProvider = infoFindCardPresenterProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public HomeCardAdapter get() {
    // Provider values are passed in constructor parameter order; reordering them, or the adapter's
    // parameters, must happen in both places or this call stops compiling.
    return MembersInjectors.injectMembers(membersInjector, new HomeCardAdapter(
        tileCardPresenterProvider.get(),
        promoViewPresenterProvider.get(),
        infoAddTileCardPresenterProvider.get(),
        infoFindCardPresenterProvider.get(),
        persistenceDelegateProvider.get(),
        tilesDelegateProvider.get(),
        handlerProvider.get())
    );
  }

  /**
   * Takes the same arguments as the constructor and only wraps them in a new factory.
   */
  public static Factory<HomeCardAdapter> create(
      MembersInjector<HomeCardAdapter> membersInjector,
      Provider<TileCardPresenter> tileCardPresenterProvider,
      Provider<PromoViewPresenter> promoViewPresenterProvider,
      Provider<InfoAddTileCardPresenter> infoAddTileCardPresenterProvider,
      Provider<InfoFindCardPresenter> infoFindCardPresenterProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<Handler> handlerProvider) {  
    return new HomeCardAdapter_Factory(
        membersInjector,
        tileCardPresenterProvider,
        promoViewPresenterProvider,
        infoAddTileCardPresenterProvider,
        infoFindCardPresenterProvider,
        persistenceDelegateProvider,
        tilesDelegateProvider,
        handlerProvider);
  }
}
