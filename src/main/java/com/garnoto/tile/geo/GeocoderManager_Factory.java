/*
 * Builds a GeocoderManager from four providers. get pulls a fresh value from each provider on
 * every call and hands them to the static create method, which callers can also use directly with
 * ready instances. Two of the providers share the type Handler, so their order in the constructor
 * decides which handler counts as main-thread and which as background.
 */
package com.garnoto.tile.geo;

import android.location.Geocoder;
import android.os.Handler;

import javax.inject.Provider;

public final class GeocoderManager_Factory implements Provider<GeocoderManager> {

    private final Provider<Geocoder> geocoderProvider;
    private final Provider<GeoUtils> geoUtilsProvider;
    private final Provider<Handler> mainThreadHandlerProvider;
    private final Provider<Handler> backgroundThreadHandlerProvider;

    @Override
    public GeocoderManager get() {
        // Each provider is queried on every get call, so whether instances are shared depends on
        // how each provider is scoped.
        return create(geocoderProvider.get(), geoUtilsProvider.get(), mainThreadHandlerProvider.get(), backgroundThreadHandlerProvider.get());
    }

    public GeocoderManager_Factory(
            Provider<Geocoder> geocoderProvider,
            Provider<GeoUtils> geoUtilsProvider,
            Provider<Handler> mainThreadHandlerProvider,
            Provider<Handler> backgroundThreadHandlerProvider) {
        this.geocoderProvider = geocoderProvider;
        this.geoUtilsProvider = geoUtilsProvider;
        this.mainThreadHandlerProvider = mainThreadHandlerProvider;
        this.backgroundThreadHandlerProvider = backgroundThreadHandlerProvider;
    }

    public static GeocoderManager create(
            Geocoder geocoder, GeoUtils geoUtils, Handler mainThreadHandler, Handler backgroundThreadHandler) {
        // The background handler is passed before the main-thread handler, the reverse of this
        // method's parameter order, so the GeocoderManager constructor takes them in that order.
        return new GeocoderManager(geocoder, geoUtils, backgroundThreadHandler,
                mainThreadHandler);
    }
}
