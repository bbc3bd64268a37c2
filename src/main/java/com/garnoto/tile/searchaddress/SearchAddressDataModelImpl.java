/*
 * Holds state for address search: the geo, location and Places collaborators passed to the
 * constructor, two raw lists, two lock objects, and slots for a tip item and a current-location
 * item. It has no behaviour beyond storing these references.
 */
package com.garnoto.tile.searchaddress;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.garnoto.tile.geo.GeoUtils;
import com.pelsaza.android.location.LocationProvider;

import java.util.ArrayList;

public class SearchAddressDataModelImpl implements SearchAddressDataModel {

    public final GeoUtils geoUtils;
    public final LocationProvider locationProvider;
    public final PlacesClient placesClient;

    /**
     * Raw lists, so the compiler checks no element type on add or get.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList knownZoneItems = new ArrayList<>();

    /**
     * Two separate monitors, so code synchronizing on one does not block code synchronizing on the
     * other.
     */
    public final Object lock = new Object();
    public final Object placesResultsLock = new Object();

    public SearchAddressListAdapter.TipListItem tipItem;
    public SearchAddressListAdapter.CurrentLocationListItem currentLocationItem;

    public SearchAddressDataModelImpl(GeoUtils geoUtils, LocationProvider locationProvider, PlacesClient placesClient) {
        this.geoUtils = geoUtils;
        this.locationProvider = locationProvider;
        this.placesClient = placesClient;
    }
}
