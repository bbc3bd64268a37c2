/*
 * Registers a geofence at a latitude and longitude for a GeoTarget.
 */
package com.garnoto.tile.responsibilities;

import android.content.Context;

import com.garnoto.tile.geo.GeoTarget;

public interface GeoDelegate {
    void addGeoFence(Context context, double latitude, double longitude, GeoTarget geoTarget);
}
