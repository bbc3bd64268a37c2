/*
 * Dagger factory that builds a SearchAddressPresenter from four providers and then runs member
 * injection on it. Each get reads fresh values from the providers and returns a new presenter.
 * Whether those dependencies are shared between presenters therefore depends on how they are
 * bound.
 */
package com.garnoto.tile.keysmartalert.presenters;

import com.google.android.gms.location.places.GeoDataClient;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.keysmartalert.SearchAddressDataModel;
import com.garnoto.tile.location.LocationPersistor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAddressPresenter_Factory implements Factory<SearchAddressPresenter> {
    /**
     * Applied after construction to fill any injectable members of the presenter.
     */
    private final MembersInjector<SearchAddressPresenter> membersInjector;

    private final Provider<GeocoderDelegate> geocoderDelegateProvider;

    private final Provider<LocationPersistor> locationPersistorProvider;

    private final Provider<GeoDataClient> geoDataClientProvider;

    private final Provider<SearchAddressDataModel> searchAddressDataModelProvider;

    public SearchAddressPresenter_Factory(
            MembersInjector<SearchAddressPresenter> membersInjector,
            Provider<GeocoderDelegate> geocoderDelegateProvider,
            Provider<LocationPersistor> locationPersistorProvider,
            Provider<GeoDataClient> geoDataClientProvider,
            Provider<SearchAddressDataModel> searchAddressDataModelProvider) {
        this.membersInjector = membersInjector;
        this.geocoderDelegateProvider = geocoderDelegateProvider;
        this.locationPersistorProvider = locationPersistorProvider;
        this.geoDataClientProvider = geoDataClientProvider;
        this.searchAddressDataModelProvider = searchAddressDataModelProvider;
    }

    @Override
    public SearchAddressPresenter get() {
        // Delegates to createPresenter, so nothing is cached and every call builds a new
        // presenter.
        return createPresenter();
    }

    public SearchAddressPresenter createPresenter() {
        // The constructor runs first with one value from each provider. injectMembers then applies
        // the members injector to that instance and returns it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchAddressPresenter(
                        geocoderDelegateProvider.get(),
                        locationPersistorProvider.get(),
                        geoDataClientProvider.get(),
                        searchAddressDataModelProvider.get()));
    }

    /**
     * Static entry point for the dependency graph. It only wraps the given providers and resolves
     * nothing until get is called.
     */
    public static Factory<SearchAddressPresenter> create (
            MembersInjector<SearchAddressPresenter> membersInjector,
            Provider<GeocoderDelegate> geocoderDelegateProvider,
            Provider<LocationPersistor> locationPersistorProvider,
            Provider<GeoDataClient> geoDataClientProvider,
            Provider<SearchAddressDataModel> searchAddressDataModelProvider) {
        return new SearchAddressPresenter_Factory(
                membersInjector,
                geocoderDelegateProvider,
                locationPersistorProvider,
                geoDataClientProvider,
                searchAddressDataModelProvider);
    }
}
