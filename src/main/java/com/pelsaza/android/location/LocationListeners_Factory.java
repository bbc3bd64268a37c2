package com.pelsaza.android.location;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationListeners, taking the executor and features from their providers
 * at that moment unless those providers are scoped.
 */
public final class LocationListeners_Factory implements Provider<LocationListeners> {
  public final Provider<Executor> executorProvider;

  public final Provider<LocationClientFeatures> locationClientFeaturesProvider;

  public LocationListeners_Factory(Provider<Executor> executorProvider,
      Provider<LocationClientFeatures> locationClientFeaturesProvider) {
    this.executorProvider = executorProvider;
    this.locationClientFeaturesProvider = locationClientFeaturesProvider;
  }

  @Override
  public LocationListeners get() {
    return new LocationListeners(executorProvider.get(), locationClientFeaturesProvider.get());
  }
}
