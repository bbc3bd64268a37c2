/*
 * Callbacks for a cluster being chosen in the history list, or for that choice being cleared.
 */
package com.garnoto.tile.locationhistory.view.list;

import com.garnoto.tile.locationhistory.clustering.ClusterV1;

public interface OnClusterSelectListener {

    void onClusterSelected(ClusterV1 cluster);
    void onClusterCleared();
}
