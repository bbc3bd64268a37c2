package com.garnoto.tile.locationhistory.clustering;

import com.pelsaza.android.data.table.TileLocation;

/**
 * Decides which locations form a cluster and where its centre lies.
 */
public interface ClusterStrategy {

    void addLocation(Timeframe timeframe, TileLocation location);

    boolean canAddLocation(ClusterV1 cluster, TileLocation location);

    void updateCentroid(ClusterV1 cluster);

    boolean isAccurate(TileLocation location);

    boolean overlaps(Timeframe last, TileLocation location);

    void onClusterClosed();

    void startTimeframe(ClusterV1 cluster, TileLocation location);
}
