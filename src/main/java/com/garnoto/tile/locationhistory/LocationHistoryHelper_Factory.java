/*
 * Produces LocationHistoryHelper objects, wiring in the LocationHistoryHeimdall, geo utilities,
 * node sharing helper and feature delegate taken from four providers.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;

import javax.inject.Provider;

public final class LocationHistoryHelper_Factory implements Provider {
    public final Provider<LocationHistoryHeimdall> heimdallProvider;
    public final Provider<GeoUtils> geoUtilsProvider;
    public final Provider<NodeShareHelper> nodeShareHelperProvider;
    public final Provider<LocationHistoryFeatureDelegate> featureDelegateProvider;

    public LocationHistoryHelper_Factory(Provider<LocationHistoryHeimdall> heimdallProvider, Provider<GeoUtils> geoUtilsProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<LocationHistoryFeatureDelegate> featureDelegateProvider) {
        this.heimdallProvider = heimdallProvider;
        this.geoUtilsProvider = geoUtilsProvider;
        this.nodeShareHelperProvider = nodeShareHelperProvider;
        this.featureDelegateProvider = featureDelegateProvider;
    }

    /**
     * Dependencies are looked up when this method is called, not in the constructor, so each get()
     * sees whatever the providers return at that moment. No result is cached, so repeated calls
     * yield separate helpers.
     */
    @Override
    public Object get() {
        return new LocationHistoryHelper(this.heimdallProvider.get(), this.geoUtilsProvider.get(), this.nodeShareHelperProvider.get(), this.featureDelegateProvider.get());
    }
}
