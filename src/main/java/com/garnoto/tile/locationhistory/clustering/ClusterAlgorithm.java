package com.garnoto.tile.locationhistory.clustering;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.pelsaza.utils.GeneralUtils;
import com.pelsaza.android.data.table.TileLocation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Groups locations into clusters in list order. Each location is compared only with the newest
 * cluster, so it never joins an earlier one. Same-day nearby locations must be adjacent in the
 * list to end up together.
 */
@Deprecated
public class ClusterAlgorithm {

    public final LocationHistoryFeatureDelegate featureDelegate;

    public ClusterStrategy strategy;

    public ClusterAlgorithm(LocationHistoryFeatureDelegate featureDelegate) {
        this.featureDelegate = featureDelegate;
    }

    /**
     * Returns an empty list when no strategy is set or when every location is filtered out. The
     * filters run in this order: null or invalid, then inaccurate, then excluded by the delegate.
     */
    ArrayList<ClusterV1> run(List<? extends TileLocation> locations) {
        ArrayList<ClusterV1> clusters = new ArrayList<>();
        if (strategy == null) {
            Timber.w("A cluster strategy must be set");
            return clusters;
        }
        for (TileLocation location : locations) {
            // Only operate on valid locations
            if (location == null || !GeneralUtils.isValidLocation(location.getLatitude(), location.getLongitude())) {
                continue;
            }

            // Only include accurate locations
            if (!strategy.isAccurate(location)) {
                continue;
            }

            // Skip locations the feature delegate excludes
            if (featureDelegate.isExcluded(location)) {
                continue;
            }

            if (strategy == null) {
                Timber.w("A cluster strategy must be set");
                continue;
            }

            // If this must be the first cluster
            if (clusters.isEmpty()) {
                clusters.add(new ClusterV1(location));
            }

            // Else there's at least one cluster which we may need to modify
            else {
                // The centroid is recomputed only when a cluster is closed. The final cluster
                // keeps its first location as its center.
                ClusterV1 lastCluster = clusters.get(clusters.size() - 1);
                if (!strategy.canAddLocation(lastCluster, location)) {
                    // Fix last cluster centroid
                    strategy.updateCentroid(lastCluster);

                    // The location doesn't fit the last cluster, so create a new one
                    clusters.add(new ClusterV1(location));
                } else {
                    ArrayList<Timeframe> timeframes = lastCluster.timeframes;
                    Timeframe lastTimeframe = timeframes.get(timeframes.size() - 1);
                    // A location either extends the newest timeframe or opens a new one. Earlier
                    // timeframes are never revisited.
                    if (!strategy.overlaps(lastTimeframe, location)) {
                        // A new timeframe is starting in this cluster
                        strategy.onClusterClosed();

                        // Create the new timeframe
                        strategy.startTimeframe(lastCluster, location);
                    } else {
                        // Last timeframe overlaps the location
                        strategy.addLocation(lastTimeframe, location);
                    }
                }
            }
        }
        return clusters;
    }
}
