/*
 * Common contract for storing zone times and checking whether a zone has expired.
 */
package com.garnoto.tile.strategy;

public interface ZoneStrategy {
    long getZoneTime();

    void setZoneTimes(long homeTime, long currentTime);

    void setCurrentTime(long currentTime);

    boolean isZoneExpired(long currentTime);
}
