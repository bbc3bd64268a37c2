/*
 * Fills the dashboard fragment's injected fields from Dagger providers. create and the constructor
 * only store the seven providers. Each injectMembers call goes through injectFields, which reads
 * every provider once and assigns the result to the matching field. The fragment therefore gets
 * whatever instance each provider returns at that moment. The Handler provider feeds uiHandler,
 * and the field named dateProvider holds a Provider of DateProvider, not a DateProvider itself.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDashboardTilesFragment_MembersInjector implements MembersInjector<CarDashboardTilesFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  public CarDashboardTilesFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<DateProvider> dateProvider,
      Provider<CarDelegate> carDelegateProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.dateProvider = dateProvider;
    this.carDelegateProvider = carDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  public static MembersInjector<CarDashboardTilesFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<DateProvider> dateProvider,
      Provider<CarDelegate> carDelegateProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider) {
    return new CarDashboardTilesFragment_MembersInjector(
        synchronousHandlerProvider,
        geocoderDelegateProvider,
        dateProvider,
        carDelegateProvider,
        geoUtilsProvider,
        handlerProvider,
        tilesListenersProvider);
  }

  @Override
  public void injectMembers(CarDashboardTilesFragment instance) {
    injectFields(instance);
  }

  public void injectFields(CarDashboardTilesFragment carDashboardTilesFragment) {
    // A null target fails at once with NullPointerException, before any provider is read.
    if (carDashboardTilesFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay reachable from this package; renaming one on
    // the fragment needs the same change here.
    carDashboardTilesFragment.synchronousHandler = synchronousHandlerProvider.get();
    carDashboardTilesFragment.geocoderDelegate = geocoderDelegateProvider.get();
    carDashboardTilesFragment.dateProvider = dateProvider.get();
    carDashboardTilesFragment.carDelegate = carDelegateProvider.get();
    carDashboardTilesFragment.geoUtils = geoUtilsProvider.get();
    carDashboardTilesFragment.uiHandler = handlerProvider.get();
    carDashboardTilesFragment.tilesListeners = tilesListenersProvider.get();
  }
}
