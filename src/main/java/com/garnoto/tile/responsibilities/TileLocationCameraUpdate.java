/*
 * Camera target for a map move: latitude, longitude and zoom level.
 */
package com.garnoto.tile.responsibilities;

public interface TileLocationCameraUpdate {
    double getLatitude();
    double getLongitude();
    float getZoomLevel();
}
