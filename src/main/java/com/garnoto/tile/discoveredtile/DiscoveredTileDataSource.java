/*
 * Keeps discovered tiles in the base class's MAC-keyed cache and adds tilesByUuid, a second index
 * from tile UUID to the same objects. The overridden cache hooks keep both in step under
 * updateCachesLock. Loading refreshes each tile's linked ScannedTile, and deleting from the
 * database also deletes that linked row; both use the first foreign-key DAO. A listener registered
 * with ScannedTileManager puts the new ScannedTile object into a cached record whenever it
 * changes.
 */
package com.garnoto.tile.discoveredtile;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.BaseTileDataSource2;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.scanrecord.ScannedTileChangedListener;
import com.garnoto.tile.scanrecord.ScannedTileManager;
import com.garnoto.tile.tables.ScannedTile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class DiscoveredTileDataSource extends BaseTileDataSource2
        implements DiscoveredTileData {
    private static final String TAG = DiscoveredTileDataSource.class.getName();

    /**
     * Holds the same instances as cacheMap, keyed by tileUuid instead of MAC. It is read and
     * written only under updateCachesLock.
     */
    private final Map<String, DiscoveredTile> tilesByUuid = new HashMap<>();

    /**
     * Registered with the scanned-tile manager in the constructor; no code here removes it.
     */
    private final ScannedTileChangedListener scannedTileChangedListener = new ScannedTileChangedListenerImpl();
    private final ScannedTileManager scannedTileManager;
    private final LoggedExceptionDelegate loggedExceptionDelegate;

    /**
     * The three hook overrides cast to DiscoveredTile and route to the typed helpers below. Any
     * other UniqueIdField type fails with ClassCastException.
     */
    @Override
    protected boolean createOrUpdateCache(UniqueIdField uniqueIdField) {
        return putInCache((DiscoveredTile) uniqueIdField);
    }

    @Override
    protected boolean deleteFromCache(UniqueIdField uniqueIdField) {
        return removeFromCache((DiscoveredTile) uniqueIdField);
    }

    @Override
    protected void deleteFromDb(UniqueIdField uniqueIdField) {
        deleteTileFromDb((DiscoveredTile) uniqueIdField);
    }

    public DiscoveredTileDataSource(RuntimeExceptionDao<DiscoveredTile, Integer> dao,
                                    RuntimeExceptionDao<ScannedTile, Integer> scannedTileDao,
                                    Executor uiExecutor,
                                    Executor backgroundExecutor,
                                    ScannedTileManager scannedTileManager,
                                    LoggedExceptionDelegate loggedExceptionDelegate) {
        super(dao, uiExecutor, backgroundExecutor, scannedTileDao);

        this.scannedTileManager = scannedTileManager;
        this.loggedExceptionDelegate = loggedExceptionDelegate;
        // Registered after both fields are assigned, so a callback that arrives right away finds
        // them set.
        scannedTileManager.addChangeListener(scannedTileChangedListener);
    }

    protected boolean putInCache(DiscoveredTile discoveredTile) {
        synchronized (updateCachesLock) {
            //Clear old entry by uuid
            com.garnoto.tile.discoveredtile.DiscoveredTile original = cacheMap.get(discoveredTile.macAddress);
            if (original != null) {
                tilesByUuid.remove(original.tileUuid);
            }

            // If a different MAC already holds this UUID in the index, its entry is replaced,
            // while its cacheMap entry stays.
            tilesByUuid.put(discoveredTile.tileUuid, discoveredTile);
        }
        // The base cache is updated after the UUID index and outside this synchronized block. Its
        // result becomes this method's result.
        return super.createOrUpdateCache(discoveredTile);
    }

    protected boolean removeFromCache(DiscoveredTile discoveredTile) {
        synchronized (updateCachesLock) {
            //Clear old entry by uuid
            DiscoveredTile original = cacheMap.get(discoveredTile.macAddress);
            if (original != null) {
                tilesByUuid.remove(original.tileUuid);
            }

            // Also removes the passed record's own UUID, in case it differs from the one cached
            // for the same MAC.
            tilesByUuid.remove(discoveredTile.tileUuid);
        }
        return super.deleteFromCache(discoveredTile);
    }

    @Override
    public DiscoveredTile getTileByUuid(String uuid) {
        synchronized (updateCachesLock) {
            return tilesByUuid.get(uuid);
        }
    }

    @Override
    public DiscoveredTile getTileByMacAddress(String macAddress) {
        // Delegates to the base get with the MAC as the key. The cast assumes the base cache holds
        // only DiscoveredTile objects.
        return (DiscoveredTile) get(macAddress);
    }

    @Override
    public void updateLastModifiedTimestamp(String tileUuid, long lastModifiedTimestamp) {
        synchronized (updateCachesLock) {
            // Java monitors are reentrant, so calling getTileByUuid while holding the same lock
            // does not block. The cached object is changed in place and then written back.
            DiscoveredTile discoveredTile = getTileByUuid(tileUuid);
            // An unknown UUID is ignored, with no write and no error.
            if (discoveredTile == null) return;

            discoveredTile.lastModifiedTimestamp = lastModifiedTimestamp;
            createOrUpdate(discoveredTile);
        }
    }

    @Override
    public void removeInvalidTiles(List<String> tileUuids) {
        synchronized (updateCachesLock) {
            // Records the cache size before removal so the log can compare it with the size
            // afterwards.
            int size = cacheList.size();
            for (String uuid : tileUuids) {
                MasterLog.v(TAG, "invalid tile uuid=" + uuid);
                // Only UUIDs present in the index can be deleted. Any others are logged and
                // skipped, and the loop goes on.
                DiscoveredTile toRemove = tilesByUuid.get(uuid);
                if (toRemove != null) {
                    delete(toRemove);
                } else {
                    MasterLog.v(TAG, "couldn't delete tile with uuid=" + uuid);
                }
            }
            MasterLog.v(TAG, "before sync discovered tiles, num discover tile=" + size + " after cleanup=" + cacheList.size());
        }
    }

    @Override
    public void updateTile(String macAddress, String uuid, boolean hasAuthentication, long lastModifiedTimestamp) {
        synchronized (updateCachesLock) {
            DiscoveredTile foundTile = getTileByMacAddress(macAddress);
            if (foundTile != null) {
                // The cached object is changed in place, so a later lookup by MAC would already
                // show the new UUID. The old UUID key can only be removed here, before the
                // overwrite.
                tilesByUuid.remove(foundTile.tileUuid);
                foundTile.tileUuid = uuid;
                foundTile.hasAuthentication = hasAuthentication;
                foundTile.lastModifiedTimestamp = lastModifiedTimestamp;
            } else {
                // For a new MAC, a record with the same UUID under another MAC counts as a
                // duplicate. It is deleted and reported through the exception delegate before the
                // new record is built.
                DiscoveredTile tileByUuid = getTileByUuid(uuid);
                if (tileByUuid != null) {
                    delete(tileByUuid);
                    loggedExceptionDelegate.logException(new Throwable("Got dupe tile. originalmac=" + tileByUuid.macAddress + " originalid=" + tileByUuid.tileUuid + " newmac=" + macAddress));
                }

                // Links the new record to whatever ScannedTile the manager holds for this MAC,
                // which may be none.
                ScannedTile scannedTile = scannedTileManager.getScannedTile(macAddress);

                foundTile = new DiscoveredTile(macAddress, uuid, lastModifiedTimestamp, hasAuthentication, scannedTile);
            }
            // Both branches end here, so an existing or new record is written through the same
            // path.
            createOrUpdate(foundTile);
        }
    }

    @Override
    protected List<DiscoveredTile> dbFirstLoad() {
        synchronized (updateCachesLock) {
            List<DiscoveredTile> discoveredTiles = super.dbFirstLoad();
            // Skips the refresh loop when the load returns null or an empty list, and returns that
            // result unchanged.
            if (discoveredTiles != null && !discoveredTiles.isEmpty()) {
                for (DiscoveredTile discoveredTile :
                        discoveredTiles) {
                    // Foreign fields load with only their id filled in, so each linked ScannedTile
                    // is refreshed to read its other columns.
                    foreignKeyDaos[0].refresh(discoveredTile.scanned_tile);
                }
            }
            return discoveredTiles;
        }
    }

    @SuppressWarnings("CheckResult")
    protected void deleteTileFromDb(DiscoveredTile tile) {
        // Deletes the tile row first, then its linked ScannedTile row through the first
        // foreign-key DAO.
        super.deleteFromDb(tile);
        foreignKeyDaos[0].delete(tile.scanned_tile);
    }

    @Override
    public void clearCache() {
        synchronized (updateCachesLock) {
            // Both caches are cleared under one lock, so getTileByUuid, which takes the same lock,
            // never sees one emptied and the other still full.
            super.clearCache();
            tilesByUuid.clear();
        }
    }

    private class ScannedTileChangedListenerImpl implements ScannedTileChangedListener {
        @Override
        public void onScannedTileChanged(String macAddress, ScannedTile newTile) {
            synchronized (updateCachesLock) {
                // Looks up by newTile's own MAC, not the macAddress argument. Only a record
                // already cached gets the new reference, and nothing is written to the database.
                DiscoveredTile tile = (DiscoveredTile) DiscoveredTileDataSource.this.get(newTile.macAddress);
                if (tile != null) {
                    tile.scanned_tile = newTile;
                }
            }
        }
    }
}
