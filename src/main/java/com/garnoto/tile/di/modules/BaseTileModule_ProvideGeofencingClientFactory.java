/*
 * Dagger factory that obtains a Google Play services GeofencingClient from BaseTileModule, passing
 * in the TileApplication taken from its provider on each get() call.
 */
package com.garnoto.tile.di.modules;

import com.google.android.gms.location.GeofencingClient;
import com.garnoto.tile.TileApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseTileModule_ProvideGeofencingClientFactory implements Factory<GeofencingClient> {
  private final BaseTileModule baseTileModule;

  private final Provider<TileApplication> tileApplicationProvider;

  public BaseTileModule_ProvideGeofencingClientFactory(
      BaseTileModule baseTileModule,
      Provider<TileApplication> tileApplicationProvider) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
    assert tileApplicationProvider != null;
    this.tileApplicationProvider = tileApplicationProvider;
  }

  /**
   * This factory caches nothing, so whether repeated calls share a client depends on the module
   * method; a null result throws a NullPointerException.
   */
  @Override
  public GeofencingClient get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideGeofencingClient(tileApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and application provider; the application is not requested until get().
   */
  public static Factory<GeofencingClient> create(
      BaseTileModule baseTileModule,
      Provider<TileApplication> tileApplicationProvider) {
    return new BaseTileModule_ProvideGeofencingClientFactory(baseTileModule, tileApplicationProvider);
  }
}
