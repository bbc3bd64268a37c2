package com.garnoto.tile.locationhistory.clustering;

import java.util.List;

/**
 * Contract for choosing a tile, reading its clusters and subscribing to cluster changes.
 */
public interface ClusterDelegate {

    void setTileUuid(String tileUuid);

    List<Cluster> getClusters();
    void addListener(ClusterListener listener);
}
