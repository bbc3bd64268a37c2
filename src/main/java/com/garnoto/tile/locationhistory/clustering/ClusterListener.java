package com.garnoto.tile.locationhistory.clustering;

import java.util.List;

/**
 * Callback that receives a cluster list whenever the clusters are recomputed.
 */
public interface ClusterListener {

    void onClustersUpdated(List<Cluster> clusters);
}
