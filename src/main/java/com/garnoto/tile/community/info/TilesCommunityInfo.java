package com.garnoto.tile.community.info;

/**
 * The Tile community around a place: how many Tile users are around and how many Tiles they found,
 * within a circle of radius meters around latitude, longitude.
 */
public class TilesCommunityInfo {

    public final int numberOfTilers;
    public final int tilesFound;
    public final double radius;
    public final double latitude;
    public final double longitude;

    public TilesCommunityInfo(int numberOfTilers, int tilesFound, double radius, double latitude, double longitude) {
        this.numberOfTilers = numberOfTilers;
        this.tilesFound = tilesFound;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getNumberOfTilers() {
        return numberOfTilers;
    }

    public int getTilesFound() {
        return tilesFound;
    }

    public double getRadius() {
        return radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
