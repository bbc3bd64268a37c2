/*
 * Fills the injectable fields of a CarDashboardStatusFragment. Seven providers are captured at
 * construction; on each injectMembers call every one is asked once for a value, which is assigned
 * to the matching fragment field. The fragment itself only reads those fields after this has run.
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

public final class CarDashboardStatusFragment_MembersInjector implements MembersInjector<CarDashboardStatusFragment> {
  /**
   * Feeds the fragment's mainHandler, which the status fragment uses to post tile updates onto.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  /**
   * Named dateProvider though it is a Provider of DateProvider; it supplies the fragment field of
   * the same name.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  /**
   * Parameter order differs from field declaration order; callers must follow this constructor's
   * order, from synchronousHandlerProvider first to tilesListenersProvider last.
   */
  public CarDashboardStatusFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<DateProvider> dateProvider, Provider<CarDelegate> carDelegateProvider, Provider<GeoUtils> geoUtilsProvider, Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.dateProvider = dateProvider;
    this.carDelegateProvider = carDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  public static MembersInjector<CarDashboardStatusFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<DateProvider> dateProvider, Provider<CarDelegate> carDelegateProvider, Provider<GeoUtils> geoUtilsProvider, Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider) {
    return new CarDashboardStatusFragment_MembersInjector(synchronousHandlerProvider, geocoderDelegateProvider, dateProvider, carDelegateProvider, geoUtilsProvider, handlerProvider, tilesListenersProvider);
  }

  @Override
  public void injectMembers(CarDashboardStatusFragment instance) {
    // The null check runs before any get, so a null fragment causes no provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.synchronousHandler = this.synchronousHandlerProvider.get();
    instance.geocoderDelegate = this.geocoderDelegateProvider.get();
    instance.dateProvider = this.dateProvider.get();
    instance.carDelegate = this.carDelegateProvider.get();
    instance.geoUtils = this.geoUtilsProvider.get();
    // mainHandler comes from handlerProvider, separate from the provider that fills
    // synchronousHandler.
    instance.mainHandler = this.handlerProvider.get();
    instance.tilesListeners = this.tilesListenersProvider.get();
  }
}
