/*
 * Callback that receives the coordinates of a selected search result.
 */
package com.garnoto.tile.keysmartalert.listeners;

import com.google.android.gms.maps.model.LatLng;

public interface TrustedPlacesSearchResultReadyListener {
    void onSearchResultLatLngReady(LatLng latLng);
}
