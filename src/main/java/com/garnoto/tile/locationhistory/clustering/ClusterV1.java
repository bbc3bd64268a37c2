/*
 * Holds one cluster, made of its timeframes plus a centre and precision that start from the seed
 * location until a strategy's updateCentroid rewrites them.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.android.log.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A cluster is a group of timeframes and their locations which are on the same calendar day and
 * within a certain radius
 */
@Deprecated
public class ClusterV1 {

    public final ArrayList<Timeframe> timeframes;
    public double latitude, longitude;
    public float precision;

    public ClusterV1(TileLocation location) {
        this.timeframes = new ArrayList<>();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.precision = location.getAccuracy();
        // A negative accuracy is logged as an exception rather than thrown, and precision falls
        // back to 1000 so construction still succeeds.
        if (precision < 0) {
            CrashlyticsLogger.INSTANCE.logException(new IllegalArgumentException("TileLocation precision cannot be negative: precision="
                    + location.getAccuracy()));
            this.precision = 1000;
        }
        // Seeding the first timeframe keeps the list non-empty, which the get(0) reads here and in
        // the strategies rely on.
        this.timeframes.add(new Timeframe(this, location));
    }

    public long getEndTime() {
        return timeframes.get(0).endTime;
    }

    public long getStartTime() {
        return timeframes.get(timeframes.size() - 1).startTime;
    }

    @Override
    public boolean equals(Object o) {
        // Clusters are equal when their time spans intersect, ends included: spans 10–20 and 20–30
        // are equal, while 10–20 and 21–30 are not.
        if (!(o instanceof ClusterV1)) return false;

        ClusterV1 c2 = (ClusterV1) o;

        long c1Start = getStartTime();
        long c1End = getEndTime();

        long c2Start = c2.getStartTime();
        long c2End = c2.getEndTime();

        return c1End >= c2Start && c2End >= c1Start;
    }

    @Override
    public int hashCode() {
        // A constant hash puts any two equal clusters in the same bucket, since overlap-based
        // equality has no field to hash.
        return ClusterV1.class.hashCode();
    }
}
