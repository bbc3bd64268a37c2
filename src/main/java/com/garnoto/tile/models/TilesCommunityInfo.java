/*
 * Holds an immutable snapshot of nearby users, tiles found and a center point with a radius, all
 * set once in the constructor and read only through getters.
 */
package com.garnoto.tile.models;

public class TilesCommunityInfo {

    private final int numUsersAround;
    private final int numTilesFound;
    private final double centerLatitude;
    private final double centerLongitude;
    private final double centerRadius;

    /**
     * Arguments come radius first, then latitude and longitude, which differs from the field
     * order; the two limit1 values become the center coordinates.
     */
    public TilesCommunityInfo(int numUsersAround, int numTilesFound, double centerRadius, double limit1latitude, double limit1Longitude) {
        this.numUsersAround = numUsersAround;
        this.numTilesFound = numTilesFound;
        this.centerRadius = centerRadius;
        this.centerLatitude = limit1latitude;
        this.centerLongitude = limit1Longitude;
    }

    public int getNumUsersAround() {
        return numUsersAround;
    }


    public int getNumTilesFound() {
        return numTilesFound;
    }


    public double getCenterLatitude() {
        return centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    public double getCenterRadius() {
        return centerRadius;
    }

    @Override
    public String toString() {
        return "numUsersAround=" + numUsersAround +
                " numTilesFound=" + numTilesFound +
                " centerRadius=" + centerRadius +
                " centerLatitude=" + centerLatitude +
                ", centerLongitude=" + centerLongitude;
    }
}
