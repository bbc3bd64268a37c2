/*
 * Contract for picking a tile, subscribing to cluster updates and reading current clusters.
 */
package com.garnoto.tile.locationhistory.clustering;

import java.util.List;

@Deprecated
public interface TileClusterDelegate {
    void setTileId(String tileId);

    void addListener(ClusterUpdateListener listener);

    List<ClusterV1> getClusters();
}
