/*
 * Dagger factory that builds a new PostSetupEditTrustedPlacesPresenter on each get(): it takes one
 * value from each of the seven providers in constructor order, constructs the presenter, then
 * passes it through the members injector before returning it. The providers are kept for the
 * factory's lifetime and queried on every call, so their own scoping decides whether presenters
 * share a dependency such as the TrustedPlaceManager. create wraps the constructor.
 */
package com.garnoto.tile.keysmartalert.presenters;

import android.content.Context;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostSetupEditTrustedPlacesPresenter_Factory implements Factory<PostSetupEditTrustedPlacesPresenter> {
    /**
     * Applies field and method injection to each presenter after it is constructed.
     */
    private final MembersInjector<PostSetupEditTrustedPlacesPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<TileDraggableMapWithReverseGeocoder> geocoderMapProvider;
    private final Provider<GeocoderDelegate> geocoderDelegateProvider;
    private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
    private final Provider<ZoneDelegate> zoneDelegateProvider;
    private final Provider<TileLocationClient> tileLocationClientProvider;
    private final Provider<GeoUtils> geoUtilsProvider;

    public PostSetupEditTrustedPlacesPresenter_Factory(MembersInjector<PostSetupEditTrustedPlacesPresenter> membersInjector,
                                                       Provider<Context> contextProvider,
                                                       Provider<TileDraggableMapWithReverseGeocoder> geocoderMapProvider,
                                                       Provider<GeocoderDelegate> geocoderDelegateProvider,
                                                       Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
                                                       Provider<ZoneDelegate> zoneDelegateProvider,
                                                       Provider<TileLocationClient> tileLocationClientProvider,
                                                       Provider<GeoUtils> geoUtilsProvider) {
        // The null checks run only when the JVM has assertions enabled; without them a null
        // provider surfaces later as a NullPointerException in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert geocoderMapProvider != null;
        this.geocoderMapProvider = geocoderMapProvider;
        assert geocoderDelegateProvider != null;
        this.geocoderDelegateProvider = geocoderDelegateProvider;
        assert trustedPlaceManagerProvider != null;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        assert zoneDelegateProvider != null;
        this.zoneDelegateProvider = zoneDelegateProvider;
        assert tileLocationClientProvider != null;
        this.tileLocationClientProvider = tileLocationClientProvider;
        assert geoUtilsProvider != null;
        this.geoUtilsProvider = geoUtilsProvider;
    }

    @Override
    public PostSetupEditTrustedPlacesPresenter get() {
        return createPresenter();
    }

    public PostSetupEditTrustedPlacesPresenter createPresenter() {
        // Values are fetched in constructor order: context, geocoder map, geocoder delegate,
        // trusted place manager, zone delegate, location client, geo utils; the presenter returned
        // is the one after member injection.
        return MembersInjectors.injectMembers(membersInjector, new PostSetupEditTrustedPlacesPresenter(contextProvider.get(),
                geocoderMapProvider.get(),
                geocoderDelegateProvider.get(),
                trustedPlaceManagerProvider.get(),
                zoneDelegateProvider.get(),
                tileLocationClientProvider.get(),
                geoUtilsProvider.get()));
    }

    /**
     * Static helper that forwards all eight arguments to the constructor and returns the result
     * typed as Factory.
     */
    public static Factory<PostSetupEditTrustedPlacesPresenter> create(MembersInjector<PostSetupEditTrustedPlacesPresenter> membersInjector,
                                                                      Provider<Context> contextProvider,
                                                                      Provider<TileDraggableMapWithReverseGeocoder> geocoderMapProvider,
                                                                      Provider<GeocoderDelegate> geocoderDelegateProvider,
                                                                      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
                                                                      Provider<ZoneDelegate> zoneDelegateProvider,
                                                                      Provider<TileLocationClient> tileLocationClientProvider,
                                                                      Provider<GeoUtils> geoUtilsProvider) {
        return new PostSetupEditTrustedPlacesPresenter_Factory(membersInjector, contextProvider, geocoderMapProvider, geocoderDelegateProvider, trustedPlaceManagerProvider, zoneDelegateProvider, tileLocationClientProvider, geoUtilsProvider);
    }
}
