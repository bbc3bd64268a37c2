/*
 * Fills the injected locationUpdateClient field of a LocationUpdateJob with a value taken from its
 * Provider on each injectMembers call.
 */
package com.garnoto.tile.location.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdateJob_MembersInjector implements MembersInjector<LocationUpdateJob> {
  private final Provider<TileLocationUpdateClient> locationUpdateClientProvider;

  public LocationUpdateJob_MembersInjector(
      Provider<TileLocationUpdateClient> locationUpdateClientProvider) {
    this.locationUpdateClientProvider = locationUpdateClientProvider;
  }

  public static MembersInjector<LocationUpdateJob> create(
      Provider<TileLocationUpdateClient> locationUpdateClientProvider) {
    return new LocationUpdateJob_MembersInjector(locationUpdateClientProvider);
  }

  @Override
  public void injectMembers(LocationUpdateJob instance) {
    // A null job fails at once with a NullPointerException, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works because this class is in the same
    // package.
    instance.locationUpdateClient = locationUpdateClientProvider.get();
  }
}
