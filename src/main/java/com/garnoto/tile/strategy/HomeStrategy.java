/*
 * Zone strategy that keeps no state: its setters ignore their input, the zone never expires, and
 * its zone time is always 0.
 */
package com.garnoto.tile.strategy;

public class HomeStrategy implements ZoneStrategy {

    @Override
    public void setZoneTimes(long homeTime, long currentTime) {
    }

    @Override
    public void setCurrentTime(long currentTime) {
    }

    @Override
    public boolean isZoneExpired(long currentTime) {
        return false;
    }

    @Override
    public long getZoneTime() {
        return 0L;
    }
}
