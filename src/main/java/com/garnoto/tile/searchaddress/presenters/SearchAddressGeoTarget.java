/*
 * Turns each reverse-geocoded Address into a known-address list entry added to the shared data
 * model. The presenter creates one instance per coordinate, so several may add entries, each under
 * the model's lock. Start and finish notifications are ignored.
 */
package com.garnoto.tile.searchaddress.presenters;

import android.location.Address;

import androidx.core.util.Pair;

import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.searchaddress.SearchAddressDataModel;
import com.garnoto.tile.searchaddress.SearchAddressDataModelImpl;
import com.garnoto.tile.searchaddress.SearchAddressListAdapter;

class SearchAddressGeoTarget implements GeoTarget {

    public final SearchAddressDataModel dataModel;

    public SearchAddressGeoTarget(SearchAddressDataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public final void onAddressResolved(Address address) {
        // A null address adds nothing, so an unresolved coordinate yields no entry.
        if (address != null) {
            // The cast requires a SearchAddressDataModelImpl; any other model throws
            // ClassCastException here.
            SearchAddressDataModelImpl dataModelImpl = (SearchAddressDataModelImpl) dataModel;
            String streetName = GeoUtils.getStreetName(address);
            String formattedAddress = GeoUtils.getCityAndRegion(address);
            // First is the street line, second the city-and-region line.
            Pair<String, String> formattedName = new Pair<>(
                    streetName,
                    formattedAddress
            );
            SearchAddressListAdapter.KnownAddressListItem knownAddressListItem = new SearchAddressListAdapter.KnownAddressListItem(formattedName, address);
            // Uses the same lock the presenter writes under, so concurrent callbacks don't
            // interleave on the list.
            synchronized (dataModelImpl.lock) {
                dataModelImpl.knownZoneItems.add(knownAddressListItem);
            }
        }
    }

    @Override
    public final void onStarted() {

    }

    @Override
    public final void onFinished() {

    }
}
