/*
 * Builds a presenter from the current TilesDelegate and ShareLaunchHelper providers, then runs the
 * members injector on it before returning it.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TileSubscribersPresenter_Factory implements Factory<TileSubscribersPresenter> {
  private final MembersInjector<TileSubscribersPresenter> membersInjector;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  public TileSubscribersPresenter_Factory(
      MembersInjector<TileSubscribersPresenter> membersInjector,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    this.membersInjector = membersInjector;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  @Override
  public TileSubscribersPresenter get() {
    // Every get() call builds a new presenter; injectMembers runs the injector on it and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TileSubscribersPresenter(
            tilesDelegateProvider.get(), shareLaunchHelperProvider.get()));
  }

  /**
   * Only wraps the injector and the two providers; nothing is constructed until get() is called.
   */
  public static Factory<TileSubscribersPresenter> create(
      MembersInjector<TileSubscribersPresenter> membersInjector,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new TileSubscribersPresenter_Factory(
        membersInjector, tilesDelegateProvider, shareLaunchHelperProvider);
  }
}
