package com.garnoto.tile.locationhistory.clustering;

import com.pelsaza.android.data.table.TileLocation;

import java.util.ArrayList;

/**
 * A timeframe is a group of locations which are all connected to a given tile, and within an hour
 * of each other.
 */
public class Timeframe {

    public final ArrayList<TileLocation> locations;
    public final ClusterV1 cluster;
    public long startTime;
    public long endTime;

    /**
     * Starts with one location, so locations is never empty and the start and end times come from
     * it. addLocation widens the range later.
     */
    public Timeframe(ClusterV1 cluster, TileLocation location) {
        this.cluster = cluster;
        this.startTime = location.getStartTimestamp();
        this.endTime = location.getEndTimestamp();
        this.locations = new ArrayList<>();
        this.locations.add(location);
    }
}
