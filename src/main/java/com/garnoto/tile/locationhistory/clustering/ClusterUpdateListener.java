/*
 * A callback that receives the full updated list of ClusterV1 clusters.
 */
package com.garnoto.tile.locationhistory.clustering;

import java.util.List;

public interface ClusterUpdateListener {
    void onClustersUpdated(List<ClusterV1> clusters);
}
