/*
 * Dagger factory for AppRaterManager. Each get() resolves the six providers once, in constructor
 * parameter order, and builds a new manager, with no member injection and no caching.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRaterManager_Factory implements Factory<AppRaterManager> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Holds a Provider of DateProvider, not a DateProvider.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  /**
   * Only stores the providers. None is asked for a value here.
   */
  public AppRaterManager_Factory(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.dateProvider = dateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  @Override
  public AppRaterManager get() {
    // Every call builds a new manager.
    return createInstance();
  }

  public AppRaterManager createInstance() {
    // Each new manager registers itself again as a policies listener and a tiles listener.
    return new AppRaterManager(
        appPoliciesDelegateProvider.get(),
        tileAppDelegateProvider.get(),
        tilesDelegateProvider.get(),
        persistenceDelegateProvider.get(),
        dateProvider.get(),
        tilesListenersProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the instance as a Factory.
   */
  public static Factory<AppRaterManager> create(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    return new AppRaterManager_Factory(
        appPoliciesDelegateProvider,
        tileAppDelegateProvider,
        tilesDelegateProvider,
        persistenceDelegateProvider,
        dateProvider,
        tilesListenersProvider);
  }
}
