/*
 * Creates CompositeLocationProvider from a LastLocationPersistor and a StillLocationProvider. Both
 * are fetched from their providers at each get() call.
 */
package com.garnoto.tile.location;

import javax.inject.Provider;

public final class CompositeLocationProvider_Factory implements Provider<CompositeLocationProvider> {
  public final Provider<LastLocationPersistor> persistorProvider;

  /**
   * Holds a Provider of StillLocationProvider rather than a StillLocationProvider itself; get()
   * unwraps it for each new object.
   */
  public final Provider<StillLocationProvider> stillLocationProvider;

  public CompositeLocationProvider_Factory(
      Provider<LastLocationPersistor> persistorProvider,
      Provider<StillLocationProvider> stillLocationProvider) {
    this.persistorProvider = persistorProvider;
    this.stillLocationProvider = stillLocationProvider;
  }

  @Override
  public CompositeLocationProvider get() {
    return new CompositeLocationProvider(persistorProvider.get(), stillLocationProvider.get());
  }
}
