/*
 * Dagger factory that builds a CarManager from six providers, one for each constructor argument.
 * Each get call asks every provider for a value and constructs a new CarManager. That instance at
 * once registers itself with the tile listeners and scans the tiles. Reusing a single instance is
 * left to whatever wraps this factory.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.car.CarSmartUpdateListeners;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarManager_Factory implements Factory<CarManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider;

  public CarManager_Factory(Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<DateProvider> dateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider) {
    this.contextProvider = contextProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    // Holds a provider even though it shares its name with the DateProvider type; get is called on
    // it to obtain the DateProvider.
    this.dateProvider = dateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.carSmartUpdateListenersProvider = carSmartUpdateListenersProvider;
  }

  @Override
  public CarManager get() {
    return provideInstance();
  }

  public CarManager provideInstance() {
    // Argument order must match the CarManager constructor: context, tiles, auth, date, tile
    // listeners, smart-update listeners.
    CarManager instance = new CarManager(contextProvider.get(), tilesDelegateProvider.get(),
        authenticationDelegateProvider.get(), dateProvider.get(), tilesListenersProvider.get(),
        carSmartUpdateListenersProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; no provider is called until get.
   */
  public static Factory<CarManager> create(Provider<Context> contextProvider,
      Provider<TilesDelegate> tilesDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProvider, Provider<TilesListeners> tilesListenersProvider,
      Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider) {
    return new CarManager_Factory(contextProvider, tilesDelegateProvider, authenticationDelegateProvider,
        dateProvider, tilesListenersProvider, carSmartUpdateListenersProvider);
  }
}
