package com.garnoto.tile.locationhistory.v2.cluster

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.pelsaza.android.data.db.MotionEventDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.table.MotionEvent
import com.pelsaza.android.data.table.TileLocation
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Clusters a Tile's locations with the phone's motion: a location joins the current cluster when
 * the phone stayed still from the cluster's last location up to it (one STILL event covers that
 * span), or, as in GeoClusterProvider, when it lies within the cluster radius of the centre.
 */
class MotionClusterProvider(
    private val tileLocationDb: TileLocationDb,
    private val motionEventDb: MotionEventDb,
    private val featureDelegate: LocationHistoryFeatureDelegate
) : ClusterProvider {

    override fun observeClusters(tileId: String, startTimestamp: Long?, endTimestamp: Long?): Observable<List<ClusterV1>> =
        Observable.combineLatest(
            tileLocationDb.observeTileLocations(tileId, startTimestamp, endTimestamp),
            motionEventDb.observeMotionEvents(listOf(Motion.STILL), startTimestamp, endTimestamp),
            BiFunction<List<TileLocation>, List<MotionEvent>, List<ClusterV1>> { locations, stillEvents ->
                clusterLocations(locations, stillEvents)
            }
        )

    fun clusterLocations(locations: List<TileLocation>, stillEvents: List<MotionEvent>): List<ClusterV1> {
        val radius = featureDelegate.getClusterRadius()
        val accepted = GeoClusterProvider.acceptedLocations(locations, featureDelegate)
        return GeoClusterProvider.buildClusters(accepted, radius) { cluster, location ->
            val last = cluster.timeframes[0].locations.last()
            stillEvents.any { it.startTimestamp <= last.endTimestamp && location.startTimestamp <= it.endTimestamp } ||
                GeoClusterProvider.distanceToCentre(cluster, location) < radius
        }
    }
}
