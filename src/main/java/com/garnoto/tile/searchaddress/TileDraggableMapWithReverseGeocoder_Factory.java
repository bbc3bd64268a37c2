/*
 * Builds a TileDraggableMapWithReverseGeocoder on each get() call from four injected providers,
 * passing a Context, GeocoderDelegate, GeoUtils and LocationProvider in that constructor order.
 */
package com.garnoto.tile.searchaddress;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.pelsaza.android.location.LocationProvider;

import javax.inject.Provider;

public final class TileDraggableMapWithReverseGeocoder_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<GeocoderDelegate> geocoderDelegateProvider;
    public final Provider<GeoUtils> geoUtilsProvider;
    public final Provider<LocationProvider> locationProviderProvider;

    /**
     * Only stores the providers, so no dependency is created until get() runs.
     */
    public TileDraggableMapWithReverseGeocoder_Factory(Provider<Context> contextProvider, Provider<GeocoderDelegate> geocoderDelegateProvider, Provider<GeoUtils> geoUtilsProvider, Provider<LocationProvider> locationProviderProvider) {
        this.contextProvider = contextProvider;
        this.geocoderDelegateProvider = geocoderDelegateProvider;
        this.geoUtilsProvider = geoUtilsProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider again and caches nothing, so whether dependencies are
        // shared or fresh depends on how those providers are bound.
        return new TileDraggableMapWithReverseGeocoder(this.contextProvider.get(), this.geocoderDelegateProvider.get(), this.geoUtilsProvider.get(), this.locationProviderProvider.get());
    }
}
