/*
 * Creates RegionIdentifierManager instances from three providers, reading each provider again on
 * every get(), so each call builds a new manager, which registers itself as a location listener
 * with the client it receives. The asserts reject null providers only when assertions are enabled
 * at run time.
 */
package com.garnoto.tile.location;

import android.content.Context;

import com.garnoto.tile.responsibilities.GeocoderDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionIdentifierManager_Factory implements Factory<RegionIdentifierManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<TileLocationClient> tileLocationClientProvider;

  public RegionIdentifierManager_Factory(
      Provider<Context> contextProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<TileLocationClient> tileLocationClientProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert geocoderDelegateProvider != null;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    assert tileLocationClientProvider != null;
    this.tileLocationClientProvider = tileLocationClientProvider;
  }

  @Override
  public RegionIdentifierManager get() {
    return new RegionIdentifierManager(
        contextProvider.get(), geocoderDelegateProvider.get(), tileLocationClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<RegionIdentifierManager> create(
      Provider<Context> contextProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<TileLocationClient> tileLocationClientProvider) {
    return new RegionIdentifierManager_Factory(
        contextProvider, geocoderDelegateProvider, tileLocationClientProvider);
  }
}
