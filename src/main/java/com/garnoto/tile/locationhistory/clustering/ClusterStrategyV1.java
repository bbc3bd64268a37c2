package com.garnoto.tile.locationhistory.clustering;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.utils.LocationUtils;
import com.pelsaza.android.data.table.TileLocation;

import java.util.Collections;

@Deprecated
public class ClusterStrategyV1 implements ClusterStrategy {

    public final DateFormatter dateFormatter;
    public final LocationHistoryFeatureDelegate featureDelegate;

    public ClusterStrategyV1(
            DateFormatter dateFormatter,
            LocationHistoryFeatureDelegate featureDelegate
    ) {
        this.dateFormatter = dateFormatter;
        this.featureDelegate = featureDelegate;
    }

    @Override
    public void addLocation(Timeframe timeframe, TileLocation location) {
        timeframe.locations.add(location);
        // The range only widens to cover the location. It never shrinks.
        timeframe.startTime = Math.min(timeframe.startTime, location.getStartTimestamp());
        timeframe.endTime = Math.max(timeframe.endTime, location.getEndTimestamp());
    }

    @Override
    public boolean canAddLocation(ClusterV1 cluster, TileLocation location) {
        // Is the new location on the same day as the first location in the cluster?
        long startTime = cluster.timeframes.get(0).startTime;
        // Days are compared as formatted numeric date strings, so the result follows the context's
        // locale and time zone. The comparison uses the cluster's first timeframe, not the newest
        // one.
        String clusterDate = android.text.format.DateUtils.formatDateTime(
                dateFormatter.context,
                startTime,
                DateUtils.FORMAT_NUMERIC_DATE
        );
        String locationDate = DateUtils.formatDateTime(dateFormatter.context, location.getStartTimestamp(),
                DateUtils.FORMAT_NUMERIC_DATE);
        float radius = featureDelegate.getClusterRadius();
        boolean isOnSameDay = TextUtils.equals(clusterDate, locationDate);
        if (!isOnSameDay) {
            return false;
        }

        double centerLat = cluster.latitude;
        double centerLon = cluster.longitude;
        double lat1 = location.getLatitude();
        double lon1 = location.getLongitude();

        // If the location is within the radius of the cluster, we'll consider it.
        double distance = LocationUtils.distanceBetween(centerLat, centerLon, lat1, lon1);
        // The comparison is strict, so a location exactly at the radius does not fit. Distance is
        // measured from the current center, which stays at the first location until updateCentroid
        // runs.
        return (radius > distance);
    }

    @Override
    public void updateCentroid(ClusterV1 cluster) {
        // We must factor in the tile's accuracy into the centroid. The timeframe with highest
        // accuracy is the best indicator of the cluster's center. Let's call timeframes with
        // lower accuracy more spread out than those with higher accuracy. The center will be
        // weighted more towards the most dense areas.

        double cumulativeLatitude = 0;
        double cumulativeLongitude = 0;
        float cumulativePrecision = 0;
        double cumulativeWeight = 0;
        int locationCount = 0;

        float radius = featureDelegate.getClusterRadius();

        for (Timeframe timeframe : cluster.timeframes) {
            for (TileLocation tileLocation : Collections.unmodifiableList(timeframe.locations)) {
                // Use an accuracy of at least 15 for the weights
                double accuracy = Math.max(tileLocation.getAccuracy(), 15.0);

                cumulativeLatitude += tileLocation.getLatitude() / accuracy;
                cumulativeLongitude += tileLocation.getLongitude() / accuracy;
                cumulativeWeight += 1 / accuracy;

                cumulativePrecision += tileLocation.getAccuracy() + radius / 2F;
                locationCount++;
            }
        }

        // Every timeframe is created holding one location, so the weight is positive.
        double centLongitude = cumulativeLongitude / cumulativeWeight;
        double centLatitude = cumulativeLatitude / cumulativeWeight;
        float centPrecision = cumulativePrecision - radius / 2F;

        cluster.latitude = centLatitude;
        cluster.longitude = centLongitude;
        cluster.precision = centPrecision / locationCount;
    }

    @Override
    public boolean isAccurate(TileLocation location) {
        // The comparison is strict, so a location whose accuracy equals the threshold is dropped.
        return location.getAccuracy() < featureDelegate.getAccuracyThreshold();
    }

    @Override
    public boolean overlaps(Timeframe last, TileLocation location) {
        // Includes boundaries within one hour on each side
        boolean startOverlap = last.startTime - DateUtils.HOUR_IN_MILLIS < location.getStartTimestamp()
                && location.getStartTimestamp() < last.endTime + DateUtils.HOUR_IN_MILLIS;
        boolean endOverlap = last.startTime - DateUtils.HOUR_IN_MILLIS < location.getEndTimestamp() &&
                location.getEndTimestamp() < last.endTime + DateUtils.HOUR_IN_MILLIS;
        return startOverlap || endOverlap;
    }

    @Override
    public void onClusterClosed() {
    }

    @Override
    public void startTimeframe(ClusterV1 cluster, TileLocation location) {
        cluster.timeframes.add(new Timeframe(cluster, location));
    }
}
