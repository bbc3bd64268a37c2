package com.garnoto.tile.searchaddress.listeners;

import com.google.android.gms.maps.model.LatLng;

/**
 * One search result: its title (null when only a position is known) and its position.
 */
public class SearchItem {

    public final String title;
    public final LatLng latLng;

    public SearchItem(String title, LatLng latLng) {
        this.title = title;
        this.latLng = latLng;
    }
}
