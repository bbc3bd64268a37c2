/*
 * Keeps the state behind an address search list: a current-location entry, known addresses, and
 * the latest place-prediction results. Two separate locks guard the location group and the results
 * group, so updates to one never wait on the other. Readers receive new list copies rather than
 * the live lists. setPredictions replaces the results wholesale and ends them with an attribution
 * item, while getDisplayedItems puts the current location first and the known addresses after it.
 */
package com.garnoto.tile.keysmartalert;

import android.location.Address;
import android.location.Location;
import android.support.v4.util.Pair;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.GeoDataClient;
import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.location.LocationPersistor;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressDataModelImpl implements SearchAddressDataModel {

    private SearchAddressListAdapter.CurrentLocationListItem currentLocationItem;
    /**
     * This list only grows: addKnownAddress appends and nothing here removes entries, so adding
     * the same address twice lists it twice.
     */
    private List<SearchAddressListAdapter.KnownAddressListItem> knownAddressItems = new ArrayList<>();
    private List<SearchAddressListAdapter.SearchAddressListItem> searchResults = new ArrayList<>();
    private final Object searchResultsLock = new Object();
    private final Object locationLock = new Object();
    private GeoUtils geoUtils;
    private LocationPersistor locationPersistor;
    private GeoDataClient geoDataClient;

    public SearchAddressDataModelImpl(GeoUtils geoUtils, LocationPersistor locationPersistor, GeoDataClient geoDataClient) {
        this.geoUtils = geoUtils;
        this.locationPersistor = locationPersistor;
        this.geoDataClient = geoDataClient;
    }

    @Override
    public List<SearchAddressListAdapter.SearchAddressListItem> getSearchResults() {
        synchronized (searchResultsLock) {
            // Returns a copy so callers can iterate while setPredictions clears and refills the
            // underlying list on another thread.
            return new ArrayList<>(searchResults);
        }
    }

    @Override
    public void addKnownAddress(Address address) {
        // A null address is dropped instead of producing an item with no text.
        if (address == null) {
            return;
        }
        // The text is computed outside the lock, so locationLock is held only for the append.
        Pair<String, String> text = new Pair<>(geoUtils.getAddressLineOne(address), geoUtils.getAddressLineTwo(address));
        SearchAddressListAdapter.KnownAddressListItem item = new SearchAddressListAdapter.KnownAddressListItem(text, R.drawable.background_homeaddress, address);
        synchronized (locationLock) {
            knownAddressItems.add(item);
        }
    }

    @Override
    public void loadCurrentLocation() {
        Location lastLocation = locationPersistor.getLastLocation();

        // When no location has been saved, an earlier current-location item is kept rather than
        // cleared.
        if (lastLocation != null) {
            synchronized (locationLock) {
                currentLocationItem = new SearchAddressListAdapter.CurrentLocationListItem(lastLocation);
            }
        }
    }

    @Override
    public void setPredictions(Iterable<AutocompletePrediction> predictions) {
        synchronized (searchResultsLock) {
            // Clearing first makes each call replace the previous predictions; an empty iterable
            // leaves only the attribution item.
            searchResults.clear();
            for (AutocompletePrediction prediction : predictions) {
                // Passing null as the character style returns the text without styling spans, and
                // toString turns it into a plain string for the two-line pair.
                SearchAddressListAdapter.PlacesListItem placesListItem = new SearchAddressListAdapter.PlacesListItem(new Pair<>(prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null).toString()), R.drawable.background_location, geoDataClient);
                placesListItem.placeId = prediction.getPlaceId();
                searchResults.add(placesListItem);
            }

            // The attribution item always comes last, so for example three predictions yield four
            // results.
            searchResults.add(new SearchAddressListAdapter.PoweredByGoogleListItem());
        }
    }

    @Override
    public List<SearchAddressListAdapter.SearchAddressListItem> getDisplayedItems() {
        List<SearchAddressListAdapter.SearchAddressListItem> displayedItems = new ArrayList<>();
        // Both fields are read under one lock, so the current-location item and the known
        // addresses come from the same moment.
        synchronized (locationLock) {
            if (currentLocationItem != null) {
                displayedItems.add(currentLocationItem);
            }

            displayedItems.addAll(knownAddressItems);
        }
        return displayedItems;
    }
}
