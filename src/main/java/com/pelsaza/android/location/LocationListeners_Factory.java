package com.pelsaza.android.location;

import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationListeners, taking the executor from its provider at that moment
 * unless that provider is scoped; the location provider is resolved lazily.
 */
public final class LocationListeners_Factory implements Provider<LocationListeners> {
  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<ExecutorService> executorProvider;

  public LocationListeners_Factory(Provider<LocationProvider> locationProviderProvider,
      Provider<ExecutorService> executorProvider) {
    this.locationProviderProvider = locationProviderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LocationListeners get() {
    return new LocationListeners(DoubleCheck.lazy(locationProviderProvider), executorProvider.get());
  }
}
