/*
 * Resolves the coordinates of a search list item according to its concrete type and reports them
 * through one LatLngIsReadyListener. Known addresses and the current location are converted at
 * once, with no request. Place items need an asynchronous getPlaceById request. Each successful
 * visit stores the result on the item's latLng field before it notifies the listener.
 */
package com.garnoto.tile.keysmartalert.visitor;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBufferResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garnoto.tile.keysmartalert.SearchAddressListAdapter;
import com.garnoto.tile.keysmartalert.listeners.LatLngIsReadyListener;

/**
 * A visitor to load the LatLng of an item from different sources
 */
public class LatLngVisitor implements Visitor {
    /**
     * Receives every result and failure this visitor produces.
     */
    LatLngIsReadyListener listener;

    public LatLngVisitor(LatLngIsReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void visitKnownAddress(SearchAddressListAdapter.KnownAddressListItem item) {
        Address address = item.address;
        // The listener is called before this method returns.
        item.latLng = new LatLng(address.getLatitude(), address.getLongitude());
        listener.onLatLngReady(item.latLng);
    }

    @Override
    public void visitPlace(SearchAddressListAdapter.PlacesListItem placesItem) {
        GeoDataClient geoDataClient = placesItem.geoDataClient;
        // The lookup runs asynchronously. Later, the task listener calls exactly one of
        // onLatLngReady or onFailure.
        geoDataClient.getPlaceById(placesItem.placeId).addOnCompleteListener(new OnCompleteListener<PlaceBufferResponse>() {
            @Override
            public void onComplete(Task<PlaceBufferResponse> task) {
                if (task.isSuccessful()) {
                    PlaceBufferResponse places = task.getResult();
                    // An empty buffer counts as a failure. Otherwise only the first place is used.
                    if (places.getCount() != 0) {
                        final Place myPlace = places.get(0);
                        placesItem.latLng = myPlace.getLatLng();
                        listener.onLatLngReady(placesItem.latLng);
                    } else {
                        listener.onFailure();
                    }
                    // Released on every successful task, after the LatLng has been read and
                    // reported.
                    places.release();
                } else {
                    // A failed task has no result buffer, so there is nothing to release.
                    listener.onFailure();
                }
            }
        });
    }

    @Override
    public void visitCurrentLocation(SearchAddressListAdapter.CurrentLocationListItem item) {
        Location location = item.location;
        // Handled like a known address: built from the stored Location and reported at once.
        item.latLng = new LatLng(location.getLatitude(), location.getLongitude());
        listener.onLatLngReady(item.latLng);
    }
}
