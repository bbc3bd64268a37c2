/*
 * Map abstraction: circles, markers and polylines are added from plain option types, the camera
 * moves to a TileLocationCameraUpdate, and listeners report info-window clicks and map loading.
 */
package com.garnoto.tile.responsibilities;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.location.LocationPersistor;

import java.util.List;

public interface TileMap {
    void addCircle(TileCircleOptions tileCircleOptions);
    void addMarker(TileMarkerOptions tileMarkerOptions);
    void addPolyline(List<LatLng> points, int color, LocationPersistor locationPersistor);
    void clear();
    /**
     * Takes a Context, as do the my-location and click-listener setters, while the drawing calls
     * need none.
     */
    Location getLastKnownLocation(Context context);
    void moveCamera(TileLocationCameraUpdate tileLocationCameraUpdate);
    void setInfoWindowClickListener(Context context, TileMapOnInfoWindowClickListener tileMapOnInfoWindowClickListener);
    void setMyLocationEnabled(Context context, boolean enabled);
    void setOnMapLoadedListener(TileOnMapLoadedCallback tileOnMapLoadedCallback);
}
