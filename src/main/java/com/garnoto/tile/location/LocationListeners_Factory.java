/*
 * Builds LocationListeners from an analytics delegate provider and an executor provider. The
 * analytics delegate is handed over as a Lazy, while the executor is resolved at once inside get.
 */
package com.garnoto.tile.location;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LocationListeners_Factory implements Factory<LocationListeners> {
  public final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  public final Provider<Executor> executorProvider;

  public LocationListeners_Factory(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
      Provider<Executor> executorProvider) {
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LocationListeners get() {
    // DoubleCheck.lazy defers the analytics provider's get until the listeners first call
    // Lazy.get, then caches that value for later calls; each factory get wraps the provider in a
    // new Lazy, so no cached value is shared between LocationListeners instances.
    return newInstance(DoubleCheck.lazy(analyticsDelegateProvider), executorProvider.get());
  }

  public static LocationListeners_Factory create(
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
      Provider<Executor> executorProvider) {
    return new LocationListeners_Factory(analyticsDelegateProvider, executorProvider);
  }

  public static LocationListeners newInstance(
      Lazy<TileEventAnalyticsDelegate> analyticsDelegateProvider, Executor executor) {
    return new LocationListeners(analyticsDelegateProvider, executor);
  }
}
