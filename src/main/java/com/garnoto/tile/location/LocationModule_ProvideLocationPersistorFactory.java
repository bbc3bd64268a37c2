/*
 * Binds the LocationPersistor interface to LocationPersistorImpl: get resolves the implementation
 * from its provider, and provideLocationPersistor returns it typed as the interface.
 */
package com.garnoto.tile.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationPersistorFactory implements Factory<LocationPersistor> {
  public final Provider<LocationPersistorImpl> implProvider;

  public LocationModule_ProvideLocationPersistorFactory(
      Provider<LocationPersistorImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public LocationPersistor get() {
    return provideLocationPersistor(implProvider.get());
  }

  public static LocationModule_ProvideLocationPersistorFactory create(
      Provider<LocationPersistorImpl> implProvider) {
    return new LocationModule_ProvideLocationPersistorFactory(implProvider);
  }

  public static LocationPersistor provideLocationPersistor(LocationPersistorImpl impl) {
    // The value returned is impl itself, passed through the module method first.
    LocationModule.provideLocationPersistor(impl);
    // A null impl throws NullPointerException here with this message, instead of being returned as
    // a null LocationPersistor.
    Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
    return impl;
  }
}
