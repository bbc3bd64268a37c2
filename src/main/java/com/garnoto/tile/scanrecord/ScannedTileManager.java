package com.garnoto.tile.scanrecord;

import android.os.Handler;

import com.garnoto.tile.database.ScannedTileData;
import com.garnoto.tile.tables.ScannedTile;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Manager for {@link ScannedTile}s. Caches the latest scan per MAC address, persists new tile scans
 * and notifies the change listeners.
 *
 */
public class ScannedTileManager {

    private final ScannedTileData scannedTileData;
    private final Executor executor;
    private final Handler handler;
    /**
     * Latest scan per MAC address. Writes go through updateTileCache under a lock on this map, so
     * the compare and the replace happen as one step.
     */
    private final Map<String, ScannedTile> tilesByMac = new ConcurrentHashMap<>();
    private final Set<ScannedTileChangedListener> changeListeners = GeneralUtils.newSet();

    ScannedTileManager(ScannedTileData scannedTileData, Executor executor, Handler handler) {
        this.scannedTileData = scannedTileData;
        this.executor = executor;
        this.handler = handler;

        // Loading is asynchronous, so getScannedTile may return null for a persisted tile until
        // the posted updates have run.
        loadScannedTiles();
    }

    /** Load all persisted tiles into the local cache */
    private void loadScannedTiles() {
        executor.execute(() -> {
            for (ScannedTile tile : scannedTileData.getAll()) {
                // Stored rows use forceUpdate false, so a scan reported before loading finishes is
                // not overwritten by the older stored one. Each row is applied on the handler's
                // thread.
                handler.post(() -> updateTileCache(tile, false));
            }
        });
    }

    /**
     * Update the local tile cache with a new tile scan
     *
     * @param tile The new tile scan to be cached
     * @param forceUpdate Whether this tile scan may replace a scan already in the cache
     * @return Whether the cache was changed by this tile scan
     */
    private boolean updateTileCache(ScannedTile tile, boolean forceUpdate) {
        if (tile == null) return false;
        synchronized (tilesByMac) {
            ScannedTile existing = tilesByMac.get(tile.macAddress);
            // An equal scan changes nothing: listeners are not called and reportScannedTile does
            // not persist it again.
            if (tile.equals(existing)) {
                return false;
            }
            if (existing != null && !forceUpdate) {
                return false;
            }
            tilesByMac.put(tile.macAddress, tile);
            synchronized (changeListeners) {
                for (ScannedTileChangedListener listener : changeListeners) {
                    listener.onScannedTileChanged(tile.macAddress, tile);
                }
            }
            return true;
        }
    }

    /** Persists a tile scan into the db on a background thread */
    private void persistTile(ScannedTile tile) {
        executor.execute(() -> scannedTileData.createOrUpdate(tile));
    }

    /** Get the cached scan for a given MAC address */
    public ScannedTile getScannedTile(String macAddress) {
        return tilesByMac.get(macAddress);
    }

    /** Report a new scanned tile event */
    public void reportScannedTile(ScannedTile tile) {
        // Only scans that changed the cache are written to the database.
        if (updateTileCache(tile, true)) {
            persistTile(tile);
        }
    }

    public void addChangeListener(ScannedTileChangedListener listener) {
        changeListeners.add(listener);
    }
}
