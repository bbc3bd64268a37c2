/*
 * Presenter for address search. loadAddresses fills the shared data model with the last known
 * location, an optional tip and, asynchronously, one reverse-geocoded entry per tile coordinate.
 * onItemClicked passes a picked entry to the view stored by loadAddresses, so loadAddresses must
 * run first. Every write to the model here and in SearchAddressGeoTarget takes the model's lock,
 * since geocoding results arrive through their own callbacks.
 */
package com.garnoto.tile.searchaddress.presenters;

import android.location.Location;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.searchaddress.SearchAddressDataModel;
import com.garnoto.tile.searchaddress.SearchAddressDataModelImpl;
import com.garnoto.tile.searchaddress.SearchAddressListAdapter;
import com.garnoto.tile.searchaddress.mvpviews.SearchAddressView;
import com.garnoto.tile.searchaddress.visitor.LatLngVisitor;
import com.pelsaza.android.location.LocationProvider;

public class SearchAddressPresenter extends BaseMvpPresenter<SearchAddressView> {

    public final PlacesClient placesClient;
    public final SearchAddressDataModel dataModel;
    public final LocationProvider locationProvider;
    public final GeocoderDelegate geocoderDelegate;

    public String searchQuery;

    public SearchAddressPresenter(
            GeocoderDelegate geocoderDelegate,
            LocationProvider locationProvider,
            PlacesClient placesClient,
            SearchAddressDataModelImpl dataModel) {

        this.geocoderDelegate = geocoderDelegate;
        this.locationProvider = locationProvider;
        this.placesClient = placesClient;
        this.dataModel = dataModel;
    }

    public final void loadAddresses(SearchAddressView view, Parcelable[] tileList, String tip) {
        // The click callback in onItemClicked reports to this view.
        this.view = view;

        SearchAddressDataModelImpl locationDataModel = (SearchAddressDataModelImpl) dataModel;
        // Reads from the model's own provider, not the locationProvider field; a null result
        // leaves currentLocationItem unchanged.
        Location location = locationDataModel.locationProvider.getLastLocation();
        if (location != null) {
            synchronized (locationDataModel.lock) {
                locationDataModel.currentLocationItem = new SearchAddressListAdapter.CurrentLocationListItem(location);
            }
        }

        // Without a tip, tipItem keeps whatever value it already had.
        if (tip != null) {
            SearchAddressDataModelImpl tipDataModel = (SearchAddressDataModelImpl) dataModel;
            synchronized (tipDataModel.lock) {
                tipDataModel.tipItem = new SearchAddressListAdapter.TipListItem(tip);
            }
        }

        SearchAddressDataModel callback = dataModel;

        if (tileList != null) {
            // Each element must be a LatLng or the cast throws. Each starts its own geocoder
            // request, so three tiles give three requests and up to three list entries.
            for (Parcelable tile : tileList) {
                LatLng latLng = (LatLng) tile;
                geocoderDelegate.requestAddress(latLng.latitude, latLng.longitude, new SearchAddressGeoTarget(callback));
            }
        }
    }

    public final void onItemClicked(SearchAddressListAdapter.SearchAddressListItem searchAddressListItem) {
        // A null item is ignored; otherwise the item is visited with a LatLngVisitor whose
        // listener forwards any SearchItem it gets to view.showSelectedItem.
        if (searchAddressListItem != null) {
            searchAddressListItem.accept(new LatLngVisitor(searchItem -> view.showSelectedItem(searchItem)));
        }
    }

}
