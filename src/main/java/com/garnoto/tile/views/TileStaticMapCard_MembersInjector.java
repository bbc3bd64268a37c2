/*
 * Supplies a TileStaticMapCard with its GeoUtils and GeocoderDelegate from two Providers.
 * injectMembers fetches one value from each Provider and stores it through the matching static
 * setter, geoUtils first and then geocoderDelegate. Both setters can also be called separately.
 */
package com.garnoto.tile.views;

import javax.inject.Provider;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;

import dagger.MembersInjector;

public final class TileStaticMapCard_MembersInjector implements MembersInjector<TileStaticMapCard> {
  private final Provider<GeoUtils> geoUtilsProvider;
  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  public TileStaticMapCard_MembersInjector(Provider<GeoUtils> geoUtilsProvider, Provider<GeocoderDelegate> geocoderDelegateProvider) {
    this.geoUtilsProvider = geoUtilsProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
  }

  public static MembersInjector<TileStaticMapCard> create(Provider<GeoUtils> geoUtilsProvider, Provider<GeocoderDelegate> geocoderDelegateProvider) {
    return new TileStaticMapCard_MembersInjector(geoUtilsProvider, geocoderDelegateProvider);
  }

  @Override
  public void injectMembers(TileStaticMapCard instance) {
    // Both fields are set before injectMembers returns, and showLocation on the card reads them
    // for any valid coordinate.
    injectGeoUtils(instance, geoUtilsProvider.get());
    injectGeocoderDelegate(instance, geocoderDelegateProvider.get());
  }

  public static void injectGeoUtils(TileStaticMapCard instance, GeoUtils geoUtils) {
    // Direct writes like this require the card's fields to be visible within the package.
    instance.geoUtils = geoUtils;
  }

  public static void injectGeocoderDelegate(TileStaticMapCard instance,
      GeocoderDelegate geocoderDelegate) {
    instance.geocoderDelegate = geocoderDelegate;
  }
}
