package com.garnoto.tile.analytics;

import com.garnoto.tile.applifecycle.AppLifecycleObject;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps the latest location of each Tile that the user can see (NodeCache.getVisibleTiles), as
 * handed over by the location repository after each state sync. Locations of hidden or unknown
 * Tiles are skipped. The work runs on the executor, so the caller's sync thread is not held up by
 * the node cache. Everything is dropped on log out.
 */
public class LastVisibleLocationTracker implements AppLifecycleObject {

    private final Lazy<NodeCache> nodeCacheLazy;
    private final DateProvider dateProvider;
    private final Executor executor;

    private final Map<String, TileLocation> lastVisibleLocations = new ConcurrentHashMap<>();
    private volatile long lastTrackedMillis;
    private volatile int logOutCount;

    public LastVisibleLocationTracker(Lazy<NodeCache> nodeCacheLazy, DateProvider dateProvider, Executor executor) {
        this.nodeCacheLazy = nodeCacheLazy;
        this.dateProvider = dateProvider;
        this.executor = executor;
    }

    /**
     * @param tileLocations latest location per Tile id
     */
    public void trackLastVisibleLocation(final Map<String, TileLocation> tileLocations) {
        if (tileLocations == null || tileLocations.isEmpty()) {
            return;
        }
        // Copied here, since the caller keeps changing its map.
        final Map<String, TileLocation> locations = new ConcurrentHashMap<>(tileLocations);
        final int logOutCountAtSync = logOutCount;
        executor.execute(() -> {
            Set<String> visibleTileIds = new HashSet<>();
            for (Tile tile : nodeCacheLazy.get().getVisibleTiles()) {
                visibleTileIds.add(tile.getId());
            }
            synchronized (this) {
                if (logOutCount != logOutCountAtSync) {
                    return;
                }
                for (Map.Entry<String, TileLocation> entry : locations.entrySet()) {
                    if (visibleTileIds.contains(entry.getKey())) {
                        lastVisibleLocations.put(entry.getKey(), entry.getValue());
                    }
                }
                lastTrackedMillis = dateProvider.currentTimeMillis();
            }
        });
    }

    /**
     * The last location seen for a visible Tile, or null when none was tracked.
     */
    public TileLocation getLastVisibleLocation(String tileId) {
        return tileId == null ? null : lastVisibleLocations.get(tileId);
    }

    /**
     * When locations were last tracked, in DateProvider milliseconds; 0 before the first sync.
     */
    public long getLastTrackedMillis() {
        return lastTrackedMillis;
    }

    @Override
    public void onLogOut() {
        synchronized (this) {
            logOutCount++;
            lastVisibleLocations.clear();
            lastTrackedMillis = 0L;
        }
    }
}
