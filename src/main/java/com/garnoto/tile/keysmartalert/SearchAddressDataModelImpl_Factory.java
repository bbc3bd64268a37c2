/*
 * Creates SearchAddressDataModelImpl instances from providers of GeoUtils, LocationPersistor and
 * GeoDataClient. Each get or createDataModel call builds a new model with its own lists and locks,
 * so two calls never share search results or known addresses.
 */
package com.garnoto.tile.keysmartalert;

import com.google.android.gms.location.places.GeoDataClient;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.location.LocationPersistor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAddressDataModelImpl_Factory implements Factory {
  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  private final Provider<GeoDataClient> geoDataClientProvider;

  public SearchAddressDataModelImpl_Factory(
      Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationPersistor> locationPersistorProvider,
      Provider<GeoDataClient> geoDataClientProvider) {
    this.geoUtilsProvider = geoUtilsProvider;
    this.locationPersistorProvider = locationPersistorProvider;
    this.geoDataClientProvider = geoDataClientProvider;
  }

  @Override
  public Object get() {
    return createDataModel();
  }

  public SearchAddressDataModelImpl createDataModel() {
    // Each provider is queried once per model, and the results are passed in the constructor's
    // order: geo utilities, location persistor, places client.
    return new SearchAddressDataModelImpl(geoUtilsProvider.get(), locationPersistorProvider.get(), geoDataClientProvider.get());
  }

  public static Factory<SearchAddressDataModelImpl> create(
      Provider<GeoUtils> geoUtilsProvider,
      Provider<LocationPersistor> locationPersistorProvider,
      Provider<GeoDataClient> geoDataClientProvider) {
    return new SearchAddressDataModelImpl_Factory(geoUtilsProvider, locationPersistorProvider, geoDataClientProvider);}

}
