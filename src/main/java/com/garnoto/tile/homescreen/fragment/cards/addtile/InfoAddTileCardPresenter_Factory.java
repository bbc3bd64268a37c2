/*
 * Dagger factory for InfoAddTileCardPresenter. Each get() pulls a TilesDelegate, a
 * TileEventManager and an analytics delegate from their providers and calls the package-private
 * constructor, which this same-package class can reach, then applies member injection. Because
 * that constructor registers the presenter with the event manager, every get() registers a new
 * presenter with the TileEventManager it was given.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import com.garnoto.tile.managers.TileEventManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoAddTileCardPresenter_Factory implements Factory<InfoAddTileCardPresenter> {
  /**
   * Runs after the constructor, so injected fields are not yet set while the constructor reads
   * TilesDelegate and registers with the event manager.
   */
  private final MembersInjector<InfoAddTileCardPresenter> membersInjector;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TileEventManager> tileEventManagerProvider;

  private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  public InfoAddTileCardPresenter_Factory(
      MembersInjector<InfoAddTileCardPresenter> membersInjector,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
    this.membersInjector = membersInjector;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileEventManagerProvider = tileEventManagerProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
  }

  @Override
  public InfoAddTileCardPresenter get() {
    // Providers are called in constructor parameter order on every call; no result is cached here.
    return MembersInjectors.injectMembers(membersInjector, new InfoAddTileCardPresenter(
        tilesDelegateProvider.get(),
        tileEventManagerProvider.get(),
        analyticsDelegateProvider.get())
    );
  }

  /**
   * Takes the same arguments as the constructor and only wraps them in a new factory.
   */
  public static Factory<InfoAddTileCardPresenter> create(
      MembersInjector<InfoAddTileCardPresenter> membersInjector,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventManager> tileEventManagerProvider,
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {  
    return new InfoAddTileCardPresenter_Factory(
        membersInjector,
        tilesDelegateProvider,
        tileEventManagerProvider,
        analyticsDelegateProvider);
  }
}
