/*
 * Keeps user tiles in the inherited cache and database, and also stores each tile's accessor rows
 * through a second DAO. On first load, every tile's cached subscribers are rebuilt from the
 * accessor rows whose tile_id matches the tile uuid. Adding or removing a subscriber first changes
 * the tile's cached list and the cache map under updateCachesLock, then hands both DAO writes to
 * dbExecutor. Saving a tile through createOrUpdateDb also saves every accessor cached on it.
 */
package com.garnoto.tile.tiles;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.BaseTileDataSource2;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.tables.Accessor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public class UserTileDataSource extends BaseTileDataSource2<UserTile> implements UserTileData {

    private RuntimeExceptionDao<Accessor, Integer> accessorDao;

    public UserTileDataSource(RuntimeExceptionDao<UserTile, Integer> userTileDao,
                              Executor executor,
                              Executor dbExecutor,
                              RuntimeExceptionDao<Accessor, Integer> accessorDao) {
        super(userTileDao, executor, dbExecutor);
        this.accessorDao = accessorDao;
    }

    @Override
    protected void createOrUpdateDb(UniqueIdField uid) {
        // Sends every base-class save through the subscriber-aware save; the cast assumes the
        // value is a UserTile.
        createOrUpdateWithSubscribers((UserTile) uid);
    }

    @Override
    public List<UserTile> dbFirstLoad() {
        List<UserTile> userTiles = super.dbFirstLoad();
        // A null result from the base load is returned unchanged, and no accessor query is made.
        if (userTiles != null) {
            for (UserTile userTile : userTiles) {
                // One query per tile; the accessor rows found are handed to the tile's cached
                // subscriber list.
                List<Accessor> accessors = accessorDao.queryForEq("tile_id", userTile.tileUuid);
                userTile.resetCachedSubscribers(accessors);
            }
        }
        return userTiles;
    }

    @Override
    public void addSubscriber(UserTile specificTile, Accessor accessor) {
        synchronized (updateCachesLock) {
            specificTile.addToCachedSubscribers(accessor);
            cacheMap.put(specificTile.tileUuid, specificTile);
            // The cache is updated at once, but the writes run later, so readers of cacheMap can
            // see the change before it is stored; the tile row is written before the accessor row.
            dbExecutor.execute(() -> {
                baseTilesDao.createOrUpdate(specificTile);
                accessorDao.createOrUpdate(accessor);
            });
        }
    }

    @Override
    public void removeSubscriber(UserTile specificTile, Accessor accessor) {
        synchronized (updateCachesLock) {
            specificTile.removeSubscriber(accessor);
            cacheMap.put(specificTile.tileUuid, specificTile);
            dbExecutor.execute(() -> {
                baseTilesDao.createOrUpdate(specificTile);
                // Removing a subscriber deletes its accessor row, while the tile row is rewritten
                // with its reduced cached list.
                accessorDao.delete(accessor);
            });
        }
    }

    @Override
    public void replaceTiles(Collection<UserTile> tilesToRemove, Collection<UserTile> tilesToAdd) {
        synchronized (updateCachesLock) {
            // clearAccessors takes the same lock again, which a Java synchronized block allows,
            // and only queues the deletion of every accessor row on dbExecutor.
            clearAccessors();
            createOrUpdate(tilesToAdd);
            delete(tilesToRemove);
        }
    }

    @Override
    public String getTileUuidByName(String deviceName) {
        UserTile tile;
        synchronized (updateCachesLock) {
            // cacheMap is keyed by tileUuid, so deviceName finds a tile only when it equals that
            // uuid.
            tile = cacheMap.get(deviceName);
        }
        if (tile != null) {
            String status = tile.status;
            // The authKey is returned only when it is non-null and the status is ACTIVATED or
            // PENDING_DISASSOCIATED; every other case returns null.
            if (tile.authKey != null && ("ACTIVATED".equals(status) || "PENDING_DISASSOCIATED".equals(status))) {
                return tile.authKey;
            }
        }
        return null;
    }

    /**
     * save tile and all cached accessors for tile
     */
    protected void createOrUpdateWithSubscribers(UserTile userTile) {
        // Runs on the calling thread: the tile row is written first, then each cached accessor in
        // turn.
        super.createOrUpdateDb(userTile);
        for (Accessor accessor : userTile.getCachedSubscribers()) {
            accessorDao.createOrUpdate(accessor);
        }
    }

    /**
     * The query and the deletes both run inside the queued task, so only rows present when the
     * task runs are removed.
     */
    private void clearAccessors() {
        synchronized (updateCachesLock) {
            dbExecutor.execute(() -> {
                for (Accessor accessor : accessorDao.queryForAll()) {
                    accessorDao.delete(accessor);
                }
            });
        }
    }
}
