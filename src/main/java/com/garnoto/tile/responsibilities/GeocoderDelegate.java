/*
 * Requests a reverse geocode of a latitude and longitude pair for a given GeoTarget.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.geo.GeoTarget;

public interface GeocoderDelegate {

    void reverseGeocode(double lat, double lng, GeoTarget target);

}
