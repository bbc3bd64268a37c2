/*
 * Turns grouping off: every location counts as accurate and canAddLocation is always false.
 * ClusterAlgorithm therefore starts a new single-location ClusterV1 for each valid, non-excluded
 * location, and the no-op hooks leave each cluster at its seed coordinates.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.pelsaza.android.data.table.TileLocation;

@Deprecated
public class NoClusterStrategy implements ClusterStrategy {

    @Override
    public void addLocation(Timeframe timeframe, TileLocation location) {

    }

    @Override
    public boolean canAddLocation(ClusterV1 cluster, TileLocation location) {
        return false;
    }

    @Override
    public void updateCentroid(ClusterV1 cluster) {

    }

    @Override
    public boolean isAccurate(TileLocation location) {
        return true;
    }

    @Override
    public boolean overlaps(Timeframe last, TileLocation location) {
        return false;
    }

    @Override
    public void onClusterClosed() {

    }

    @Override
    public void startTimeframe(ClusterV1 cluster, TileLocation location) {

    }
}
