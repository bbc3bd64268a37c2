/*
 * Presenter for the address search screen. It turns typed text into place autocomplete
 * predictions, biased to bounds around the last stored location, and lists them through
 * SearchAddressDataModel. It also resolves a chosen list item to a LatLng for the view.
 * attachViewWithState hands the view to the base presenter's attachView, loads the current
 * location into the data model and reverse-geocodes any passed coordinates into known addresses.
 * setSearchText is the entry point for queries, and an empty text shows the data model's displayed
 * items instead. The searchText field is shared with the asynchronous prediction callbacks, so a
 * reply updates the view only when its text is still the latest one.
 */
package com.garnoto.tile.keysmartalert.presenters;

import android.location.Address;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.keysmartalert.SearchAddressDataModel;
import com.garnoto.tile.keysmartalert.SearchAddressListAdapter;
import com.garnoto.tile.keysmartalert.listeners.LatLngIsReadyListener;
import com.garnoto.tile.keysmartalert.mvpviews.SearchAddressView;
import com.garnoto.tile.keysmartalert.visitor.LatLngVisitor;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.utils.LocationUtils;

public class SearchAddressPresenter extends BaseMvpPresenter<SearchAddressView> {

    public static final String TAG = SearchAddressPresenter.class.getName();

    private final GeocoderDelegate geocoderDelegate;
    private final LocationPersistor locationPersistor;

    private GeoDataClient geoDataClient;
    /**
     * Latest text passed to setSearchText. Prediction callbacks compare against it to drop replies
     * for older queries.
     */
    private String searchText;

    private SearchAddressDataModel searchAddressDataModel;

    public SearchAddressPresenter(GeocoderDelegate geocoderDelegate, LocationPersistor locationPersistor,
                                  GeoDataClient geoDataClient, SearchAddressDataModel searchAddressDataModel) {
        this.geocoderDelegate = geocoderDelegate;
        this.locationPersistor = locationPersistor;
        this.geoDataClient = geoDataClient;
        this.searchAddressDataModel = searchAddressDataModel;
    }

    /**
     * Shows the stored items if the search text is empty, otherwise requests predictions for it
     */
    public void setSearchText(String str) {
        // Stored before the request starts, so that a reply for this text still counts as current
        // when it arrives.
        this.searchText = str;
        // Empty or null text skips the network call and shows the data model's displayed items. It
        // also clears any progress left by an earlier query.
        if (TextUtils.isEmpty(str)) {
            view.showAddresses(searchAddressDataModel.getDisplayedItems());
            view.hideProgress();
        } else {
            view.showProgress();
            requestPredictions(searchText);
        }
    }

    private void requestPredictions(String textToSearch) {
        String query = textToSearch;
        // Predictions are biased to the bounds that LocationUtils builds around the last stored
        // location.
        LatLngBounds locationBounds = LocationUtils.getBounds(locationPersistor.getLastLocation());
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(2)
                .build();
        // The reply arrives later on the task's listener, so several requests may be in flight
        // while the user types.
        geoDataClient.getAutocompletePredictions(query, locationBounds, typeFilter)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        AutocompletePredictionBufferResponse response = task.getResult();
                        // Ignore results of a search text that is no longer current
                        if (searchText.equals(textToSearch)) {
                            // For example, typing "ma" and then "mai" starts two requests. If the
                            // "ma" reply arrives last, searchText is "mai", so that reply is not
                            // shown.
                            searchAddressDataModel.setPredictions(response);
                            view.showAddresses(searchAddressDataModel.getSearchResults());
                        }
                        // The buffer is released whether or not it was shown, after the data model
                        // has received it and returned the search results.
                        response.release();
                    } else {
                        Exception e = task.getException();
                        MasterLog.e(TAG, "error loading addresses " + e);
                        // A failure changes the view only when it belongs to the current text. The
                        // error is logged either way.
                        if (searchText.equals(textToSearch)) {
                            view.hideProgress();
                            view.showEmptyState();
                        }
                    }
                });
    }

    /**
     * Loads the location on the map for the selected item
     */
    public void selectItem(SearchAddressListAdapter.SearchAddressListItem item) {
        // The visitor picks the lookup for the item's concrete type and reports back through this
        // listener, later rather than at once for place items.
        LatLngVisitor latLngVisitor = new LatLngVisitor(new LatLngIsReadyListener() {
            @Override
            public void onLatLngReady(LatLng latLng) {
                view.showLocation(latLng);
            }

            // A failed lookup leaves the view as it is.
            @Override
            public void onFailure() {
            }
        });
        // A null selection is ignored.
        if (item != null) {
            item.accept(latLngVisitor);
        }
    }

    /**
     * Clears progress and shows the empty state without changing searchText, so a late reply for
     * the last text can still be shown afterward.
     */
    public void resetSearch() {
        view.hideProgress();
        view.showEmptyState();
    }

    /**
     * Loads the current location and geocodes/stores input locations
     *
     * @param attachViewWithState a list of locations {@link com.google.android.gms.maps.model.LatLng}.
     *                            If they are not null, they will be geocoded and listed as "known addresses"
     */
    public void attachViewWithState(SearchAddressView view, Parcelable[] attachViewWithState) {
        // Order: the view goes to the base presenter first, then the data model loads the current
        // location, then the passed coordinates are reverse-geocoded.
        super.attachView(view);
        searchAddressDataModel.loadCurrentLocation();
        geocodeLocations(searchAddressDataModel, attachViewWithState);
    }

    private void geocodeLocations(SearchAddressDataModel dataModel, Parcelable[] attachViewWithState) {
        // Null means no coordinates were passed, so no known addresses are added.
        if (attachViewWithState == null) {
            return;
        }

        for (Parcelable p : attachViewWithState) {
            // Each element is cast to LatLng, and any other Parcelable type throws
            // ClassCastException.
            LatLng latLng = (LatLng) p;
            // Starts one reverse-geocode request per coordinate. Failures and timeouts are
            // ignored, so that coordinate adds nothing.
            geocoderDelegate.reverseGeocode(latLng.latitude, latLng.longitude, new GeoTarget() {
                @Override
                public void onFailure() {
                }

                @Override
                public void onAddressFound(Address address) {
                    // Only a non-null address is added to the data model as a known address.
                    if (address != null) {
                        dataModel.addKnownAddress(address);
                    }
                }

                @Override
                public void onTimeout() {
                }
            });
        }
    }
}
