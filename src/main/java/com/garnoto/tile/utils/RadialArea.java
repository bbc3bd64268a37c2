/*
 * Describes a circular area by a latitude, a longitude and a radius, each read as a float.
 */
package com.garnoto.tile.utils;

public interface RadialArea {

    float getLatitude();

    float getLongitude();

    float getRadius();
}
