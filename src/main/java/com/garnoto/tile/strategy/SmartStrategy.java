/*
 * Zone strategy that works like the safe variant but reads and writes the delegate's smart-zone
 * fields and decides expiry itself with a fixed 24-hour window.
 */
package com.garnoto.tile.strategy;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.util.concurrent.TimeUnit;

public class SmartStrategy implements ZoneStrategy {
    private PersistenceDelegate persistenceDelegate;

    public SmartStrategy(PersistenceDelegate persistenceDelegate) {
        this.persistenceDelegate = persistenceDelegate;
    }

    @Override
    public long getZoneTime() {
        return persistenceDelegate.getSmartZoneTime();
    }

    @Override
    public void setZoneTimes(long homeTime, long currentTime) {
        setHomeTime(homeTime);
        setCurrentTime(currentTime);
    }

    @Override
    public void setCurrentTime(long currentTime) {
        persistenceDelegate.setSmartCurrentTime(currentTime);
    }

    public void setHomeTime(long homeTime) {
        persistenceDelegate.setSmartHomeTime(homeTime);
    }

    @Override
    public boolean isZoneExpired(long currentTime) {
        long mostRecentTimestamp = persistenceDelegate.getSmartMostRecentTimestamp();
        // The zone is expired only when strictly more than 24 hours (86,400,000 ms) have passed. A
        // gap of exactly 86,400,000 ms is not expired, but one more millisecond is. A stored
        // timestamp later than currentTime gives a negative gap, which never expires.
        return (currentTime - mostRecentTimestamp) > (TimeUnit.HOURS.toMillis(24));
    }
}
