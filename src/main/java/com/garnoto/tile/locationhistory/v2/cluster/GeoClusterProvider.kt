package com.garnoto.tile.locationhistory.v2.cluster

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.v2.distanceBetween
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.GeoLocation
import com.pelsaza.android.data.table.TileLocation
import io.reactivex.Observable

/**
 * Clusters a Tile's locations by distance: taken in time order, a location that lies within the
 * feature's cluster radius of the current cluster's centre joins it, any other starts a new
 * cluster. Locations the feature excludes (too old) or whose accuracy is not below the threshold
 * are left out.
 */
class GeoClusterProvider(
    private val tileLocationDb: TileLocationDb,
    private val featureDelegate: LocationHistoryFeatureDelegate
) : ClusterProvider {

    override fun observeClusters(tileId: String, startTimestamp: Long?, endTimestamp: Long?): Observable<List<ClusterV1>> =
        tileLocationDb.observeTileLocations(tileId, startTimestamp, endTimestamp)
            .map { locations -> clusterLocations(locations) }

    fun clusterLocations(locations: List<TileLocation>): List<ClusterV1> {
        val radius = featureDelegate.getClusterRadius()
        return buildClusters(acceptedLocations(locations, featureDelegate), radius) { cluster, location ->
            distanceToCentre(cluster, location) < radius
        }
    }

    /**
     * A cluster's centre as a GeoLocation, for the distance check.
     */
    private class Centre(cluster: ClusterV1) : GeoLocation {
        override val latitude: Double = cluster.latitude
        override val longitude: Double = cluster.longitude
        override val accuracy: Float = cluster.precision
    }

    companion object {

        /**
         * Metres from the cluster's centre to the location.
         */
        @JvmStatic
        fun distanceToCentre(cluster: ClusterV1, location: GeoLocation): Double = distanceBetween(Centre(cluster), location)

        /**
         * The locations that may form clusters, oldest first.
         */
        @JvmStatic
        fun acceptedLocations(locations: List<TileLocation>, featureDelegate: LocationHistoryFeatureDelegate): List<TileLocation> {
            val threshold = featureDelegate.getAccuracyThreshold()
            return locations
                .filter { !featureDelegate.isExcluded(it) && it.accuracy < threshold }
                .sortedBy { it.startTimestamp }
        }

        /**
         * Walks the locations in time order; joins() decides whether a location belongs to the
         * current cluster. Each cluster holds one timeframe that spans its locations. The result
         * is newest first.
         */
        @JvmStatic
        fun buildClusters(
            locations: List<TileLocation>,
            radius: Float,
            joins: (ClusterV1, TileLocation) -> Boolean
        ): List<ClusterV1> {
            val clusters = ArrayList<ClusterV1>()
            var current: ClusterV1? = null
            for (location in locations) {
                val cluster = current
                if (cluster != null && joins(cluster, location)) {
                    val timeframe = cluster.timeframes[0]
                    timeframe.locations.add(location)
                    timeframe.startTime = minOf(timeframe.startTime, location.startTimestamp)
                    timeframe.endTime = maxOf(timeframe.endTime, location.endTimestamp)
                    updateCentre(cluster, radius)
                } else {
                    current = ClusterV1(location)
                    clusters.add(0, current)
                }
            }
            return clusters
        }

        /**
         * The centre is the accuracy-weighted mean of the cluster's locations (accuracy taken as
         * at least 15 m), as the V1 clustering computes it.
         */
        @JvmStatic
        fun updateCentre(cluster: ClusterV1, radius: Float) {
            var latitude = 0.0
            var longitude = 0.0
            var weight = 0.0
            var precision = 0f
            var count = 0
            for (timeframe in cluster.timeframes) {
                for (location in timeframe.locations) {
                    val accuracy = maxOf(location.accuracy.toDouble(), 15.0)
                    latitude += location.latitude / accuracy
                    longitude += location.longitude / accuracy
                    weight += 1 / accuracy
                    precision += location.accuracy + radius / 2f
                    count++
                }
            }
            if (count == 0) return
            cluster.latitude = latitude / weight
            cluster.longitude = longitude / weight
            cluster.precision = (precision - radius / 2f) / count
        }
    }
}
