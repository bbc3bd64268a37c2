package com.garnoto.tile.locationhistory.v2.cluster

import com.garnoto.tile.locationhistory.clustering.ClusterV1
import io.reactivex.Observable

/**
 * Turns one Tile's stored locations into the clusters the history map shows. GeoClusterProvider
 * groups by distance alone; MotionClusterProvider also joins the places where the phone stayed
 * still (LocationHistoryActivityModule picks one by the "cluster_motion" flag).
 */
interface ClusterProvider {

    /**
     * Emits the Tile's clusters, newest first, each time its stored locations change. Null
     * timestamps leave that end of the range open.
     */
    fun observeClusters(tileId: String, startTimestamp: Long?, endTimestamp: Long?): Observable<List<ClusterV1>>
}
