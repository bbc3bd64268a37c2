package com.garnoto.tile.connectionHistory;

import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps, per tile id, a list of connection sessions in start-time order, and saves the whole map
 * after every change. A session with endTime -1 is still open.
 */
public class ConnectionHistoryManager implements TileConnectionChangedListener {

    private DateProvider dateProvider;
    private PersistenceDelegate persistenceDelegate;

    /**
     * Invariant: no tile maps to an empty list, because purging drops emptied lists. The connect
     * and disconnect handlers rely on this when they read the last entry.
     */
    private Map<String, List<TileConnectedData>> connectionHistory;

    private long lastCleanupTime;

    public ConnectionHistoryManager(TileConnectionChangedManager tileConnectionChangedManager,
                                    DateProvider dateProvider,
                                    PersistenceDelegate persistenceDelegate) {
        this.dateProvider = dateProvider;
        this.persistenceDelegate = persistenceDelegate;

        // Every compound read-modify-save below locks on this map, not just single calls.
        connectionHistory = Collections.synchronizedMap(new HashMap<>());
        connectionHistory.putAll(persistenceDelegate.loadConnectionHistory());

        // lastCleanupTime starts at 0, so this first check always purges sessions that started
        // more than a day ago.
        purgeStaleHistoryIfDue();

        // Registered last so that loaded and purged history is in place before any event can
        // arrive.
        tileConnectionChangedManager.addListener(this);
    }

    @Override
    public void onTileConnected(String tileId) {
        // Runs before taking the lock. purgeHistoryBefore takes the same monitor, and Java
        // monitors are reentrant.
        purgeStaleHistoryIfDue();

        synchronized (connectionHistory) {
            List<TileConnectedData> tileConnectionHistory;

            if (!connectionHistory.containsKey(tileId)) {
                tileConnectionHistory = new ArrayList<>();
            } else {
                tileConnectionHistory = connectionHistory.get(tileId);

                // If the previous session has no end time, no disconnect event arrived for it.
                // We'll flag this (mysteryDisconnect = true) so that we know the new one
                // started without the old one ending
                TileConnectedData lastDisconnectEvent = tileConnectionHistory.get(tileConnectionHistory.size() - 1);
                if (lastDisconnectEvent.endTime == -1) {
                    lastDisconnectEvent.mysteryDisconnect = true;
                }
            }

            // Appending keeps the list in start order only while getCurrentTime does not go
            // backwards. The purge stops at the first entry that is not older than the cutoff.
            tileConnectionHistory.add(new TileConnectedData(dateProvider.getCurrentTime(), -1, false));

            connectionHistory.put(tileId, tileConnectionHistory);

            // The whole map is saved on every connect.
            persistenceDelegate.saveConnectionHistory(connectionHistory);
        }
    }

    @Override
    public void onTileDisconnected(String tileId) {
        synchronized (connectionHistory) {
            if (connectionHistory.containsKey(tileId)) {
                List<TileConnectedData> tileConnectionHistory = connectionHistory.get(tileId);

                TileConnectedData connectedData = tileConnectionHistory.get(tileConnectionHistory.size() - 1);
                connectedData.endTime = dateProvider.getCurrentTime();

                persistenceDelegate.saveConnectionHistory(connectionHistory);
            }
        }
    }

    /**
     * Returns null for a tile with no recorded sessions.
     */
    public List<TileConnectedData> getConnectionHistory(String tileId) {
        return connectionHistory.get(tileId);
    }

    /**
     * Cleans out all connection history data that occurred before the provided
     * timestamp. Note that the "removal" of data only occurs if its *start* date took place
     * before the provided time. So if a session began before the cutoff timestamp but ended after the cutoff,
     * the data won't be removed.
     */
    public void purgeHistoryBefore(long resetTimeInMillis) {
        synchronized (connectionHistory) {
            Iterator<List<TileConnectedData>> iterator = connectionHistory.values().iterator();

            while (iterator.hasNext()) {
                List<TileConnectedData> tileHistory = iterator.next();

                removeEntriesStartedBefore(resetTimeInMillis, tileHistory);

                // If after purging the data we find that no data at all remain, then throw the whole
                // History List away (clean up the mapping for this UUID, we're no longer tracking this Tile)
                if (tileHistory.isEmpty()) {
                    iterator.remove();
                }
            }

            // Saves even when nothing was removed.
            persistenceDelegate.saveConnectionHistory(connectionHistory);
        }
    }

    /**
     * Assumes chronological order of entries in tileHistory.
     */
    private void removeEntriesStartedBefore(long cutoffTimeInMillis, List<TileConnectedData> tileHistory) {
        Iterator<TileConnectedData> iterator = tileHistory.iterator();
        while (iterator.hasNext()) {
            TileConnectedData tileConnectedData = iterator.next();
            // The comparison is strict, so an entry starting exactly at the cutoff stays. Example:
            // cutoff 1000 and starts [900, 1000, 1100] remove only 900.
            if (tileConnectedData.startTime < cutoffTimeInMillis) {
                iterator.remove();
            } else {
                // Since we assume chronological order, we know to stop looking for data to remove once
                // we find an entry which begins after the reset time
                return;
            }
        }
    }

    /**
     * Example: with the current time at 90000000, a purge runs if the last one was before 3600000,
     * and drops sessions that started before 3600000 (current time minus 86400000).
     */
    private void purgeStaleHistoryIfDue() {
        long currentTime = dateProvider.getCurrentTime();
        // 86400000 ms = one day
        if ((currentTime - lastCleanupTime) > 86400000L) {
            purgeHistoryBefore(currentTime - 86400000L);
            lastCleanupTime = currentTime;
        }
    }
}
