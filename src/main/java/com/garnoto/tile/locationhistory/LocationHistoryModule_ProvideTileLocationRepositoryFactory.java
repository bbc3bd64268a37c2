/*
 * Answers requests for TileLocationRepository with the TileLocationRepositoryImpl from
 * implProvider, passed through LocationHistoryModule.provideTileLocationRepository.
 */
package com.garnoto.tile.locationhistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationHistoryModule_ProvideTileLocationRepositoryFactory implements Factory<TileLocationRepository> {
  public final Provider<TileLocationRepositoryImpl> implProvider;

  public LocationHistoryModule_ProvideTileLocationRepositoryFactory(
      Provider<TileLocationRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public TileLocationRepository get() {
    // A new lookup happens on each get; the factory keeps no reference to earlier results.
    return provideTileLocationRepository(implProvider.get());
  }

  public static LocationHistoryModule_ProvideTileLocationRepositoryFactory create(
      Provider<TileLocationRepositoryImpl> implProvider) {
    return new LocationHistoryModule_ProvideTileLocationRepositoryFactory(implProvider);
  }

  public static TileLocationRepository provideTileLocationRepository(
      TileLocationRepositoryImpl impl) {
    // Throws NullPointerException with the quoted message when the implementation is null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(LocationHistoryModule.provideTileLocationRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
