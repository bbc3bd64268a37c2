/*
 * Represents a map cluster of tile locations: a position and precision taken from one
 * TileLocation, plus an ordered list of Timeframe entries that starts with one built from that
 * location. Equality compares time spans rather than coordinates, and hashCode is constant to stay
 * consistent with that. The list is public and returned directly, so callers can append
 * timeframes, and its first and last entries drive the span that equals compares.
 */
package com.garnoto.tile.locationhistory.clustering;

import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.android.log.CrashlyticsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Cluster {

    /**
     * Holds one entry after construction, so getFirstTimeframe and getLastTimeframe only hit an
     * empty list if a caller removes entries.
     */
    public final List<Timeframe> timeframes = new ArrayList<>();
    public double latitude;
    public double longitude;
    public float precision;

    public Cluster(TileLocation tileLocation) {
        this.latitude = tileLocation.getLatitude();
        this.longitude = tileLocation.getLongitude();
        this.precision = tileLocation.getPrecision();
        if (this.precision < 0) {
            // The bad value is reported as a non-fatal exception and construction carries on.
            CrashlyticsLogger.logNonFatalException(
                    new IllegalArgumentException(
                            "TileLocation precision cannot be negative: "
                                    + "precision="
                                    + tileLocation.getPrecision()
                    )
            );
            // Fall back to a coarse precision when the reported one is invalid.
            this.precision = 1000;
        }
        timeframes.add(new Timeframe(this, tileLocation));
    }

    // Two clusters are considered equal when their time ranges overlap.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Cluster)) return false;
        Cluster o = (Cluster) (obj);
        // For both clusters, the last timeframe's startTime is used as the span start and the
        // first timeframe's endTime as the span end. Example: spans 10..20 and 20..30 are equal
        // because 10 <= 30 and 20 <= 20; spans 10..19 and 20..30 are not, because 20 <= 19 fails.
        return overlaps(getLastTimeframeTime(), getFirstTimeframeTime(), o.getLastTimeframeTime(), o.getFirstTimeframeTime());
    }

    public Timeframe getFirstTimeframe() {
        return timeframes.get(0);
    }

    public long getFirstTimeframeTime() {
        return getFirstTimeframe().endTime;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getPrecision() { return precision; }

    public Timeframe getLastTimeframe() {
        return timeframes.get(timeframes.size() - 1);
    }

    public long getLastTimeframeTime() {
        return getLastTimeframe().startTime;
    }

    public List<Timeframe> getTimeframes() {
        return timeframes;
    }

    @Override
    public int hashCode() {
        // Equality is based on overlapping time ranges, so every cluster must share one hash.
        return Objects.hash(Cluster.class);
    }

    /**
     * Closed-interval test: spans that only touch at an endpoint count as overlapping.
     */
    public final boolean overlaps(long aStart, long aEnd, long bStart, long bEnd) {
        return aStart <= bEnd && bStart <= aEnd;
    }

}
