package com.garnoto.tile.views;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;

import dagger.MembersInjector;

public final class TileStaticMapCard_MembersInjector implements MembersInjector<TileStaticMapCard> {
  /**
   * Both setters write fields directly; showLocation dereferences both, so each must run before it
   * is called.
   */
  public static void injectGeoUtils(TileStaticMapCard instance, GeoUtils geoUtils) {
    instance.geoUtils = geoUtils;
  }

  public static void injectGeocoderDelegate(TileStaticMapCard instance,
      GeocoderDelegate geocoderDelegate) {
    instance.geocoderDelegate = geocoderDelegate;
  }
}
