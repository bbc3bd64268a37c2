// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK; the served 6.x
// can't be used, see README "Not served"): the members the address search calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract String getName();

    public abstract LatLng getLatLng();

    public enum Field {
        ADDRESS,
        LAT_LNG
    }
}
