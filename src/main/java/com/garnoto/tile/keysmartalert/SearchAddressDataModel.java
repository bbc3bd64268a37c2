package com.garnoto.tile.keysmartalert;

import android.location.Address;

import com.google.android.gms.location.places.AutocompletePrediction;

import java.util.List;

/**
 * Keeps two separate lists: search results built from place predictions, and displayed items built
 * from the current location and known addresses.
 */
public interface SearchAddressDataModel {

    /**
     * @return cached query results.
     */
    List<SearchAddressListAdapter.SearchAddressListItem> getSearchResults();

    /**
     * Add known address
     */
    void addKnownAddress(Address address);

    /**
     * Load current location
     */
    void loadCurrentLocation();

    /**
     * Create the list items based on the query results
     *
     * @param predictions from places API
     */
    void setPredictions(Iterable<AutocompletePrediction> predictions);

    /**
     * List items for the current location and the known addresses.
     */
    List<SearchAddressListAdapter.SearchAddressListItem> getDisplayedItems();
}
