/*
 * Read-only description of a map circle: center coordinates, radius, fill and stroke colors, and
 * stroke width.
 */
package com.garnoto.tile.responsibilities;

public interface TileCircleOptions {
    int getFillColor();
    double getLatitude();
    double getLongitude();
    double getRadius();
    int getStrokeColor();
    float getStrokeWidth();
}
