/*
 * Builds TileDraggableMapWithReverseGeocoder instances for Dagger from four injected providers.
 * The constructor only stores the providers, and nothing is resolved until get(). get() asks every
 * provider for a value and passes the values to the constructor in this order: context, geocoder
 * delegate, geo utils, location persistor. Each call therefore yields a fresh object built from
 * whatever the providers return at that moment.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.location.LocationPersistor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileDraggableMapWithReverseGeocoder_Factory implements Factory<TileDraggableMapWithReverseGeocoder> {
  private final Provider<Context> contextProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  public TileDraggableMapWithReverseGeocoder_Factory(Provider<Context> contextProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationPersistor> locationPersistorProvider) {
    this.contextProvider = contextProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.locationPersistorProvider = locationPersistorProvider;
  }

  @Override
  public TileDraggableMapWithReverseGeocoder get() {
    return new TileDraggableMapWithReverseGeocoder(contextProvider.get(), geocoderDelegateProvider.get(), geoUtilsProvider.get(), locationPersistorProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory. It resolves none of them,
   * and the factory keeps no cached instance.
   */
  public static Factory<TileDraggableMapWithReverseGeocoder> create(
      Provider<Context> contextProvider, Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<GeoUtils> geoUtilsProvider, Provider<LocationPersistor> locationPersistorProvider) {
    return new TileDraggableMapWithReverseGeocoder_Factory(contextProvider, geocoderDelegateProvider, geoUtilsProvider, locationPersistorProvider);
  }
}
