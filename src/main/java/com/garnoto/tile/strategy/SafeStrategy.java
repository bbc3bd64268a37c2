/*
 * Zone strategy that keeps no state of its own and stores home, current and zone times in the
 * persistence delegate's safe-zone fields. Expiry is judged from the delegate's stored safe most
 * recent timestamp.
 */
package com.garnoto.tile.strategy;

import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.GeneralUtils;

public class SafeStrategy implements ZoneStrategy {
    private PersistenceDelegate persistenceDelegate;

    public SafeStrategy(PersistenceDelegate persistenceDelegate) {
        this.persistenceDelegate = persistenceDelegate;
    }

    @Override
    public long getZoneTime() {
        return persistenceDelegate.getSafeZoneTime();
    }

    @Override
    public void setZoneTimes(long homeTime, long currentTime) {
        // Each value goes to its own safe-zone field in the delegate, home time first.
        setHomeTime(homeTime);
        setCurrentTime(currentTime);
    }

    @Override
    public void setCurrentTime(long currentTime) {
        persistenceDelegate.setSafeCurrentTime(currentTime);
    }

    public void setHomeTime(long homeTime) {
        persistenceDelegate.setSafeHomeTime(homeTime);
    }

    @Override
    public boolean isZoneExpired(long currentTime) {
        long mostRecentTimestamp = persistenceDelegate.getSafeMostRecentTimestamp();
        // The expiry rule is left to GeneralUtils.hasExpired and is not computed here.
        return GeneralUtils.hasExpired(mostRecentTimestamp, currentTime);
    }
}
