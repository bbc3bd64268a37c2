// Stand-in for com.google.android.gms.location.places.Place (legacy Places API of Play services,
// not served by Maven Central): the members the address search calls.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
