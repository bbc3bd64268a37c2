/*
 * Keeps every item in an in-memory cache keyed by its unique id, answers reads from that cache and
 * mirrors each write to the database later on dbExecutor. Listeners are notified on bgExecutor,
 * after the cache lock is released. initDb queries all rows on dbExecutor, then merges them on
 * bgExecutor: database rows first, then deletes made before the load, then items cached before the
 * load, which win. Cache, deleted-id set and merge share updateCachesLock, so writes made before
 * the first load finishes still survive it.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class BaseTileDataSource2<ID, T extends UniqueIdField<ID>> implements BaseTileData2<ID, T> {

    private static final String TAG = BaseTileDataSource2.class.getName();

    protected final RuntimeExceptionDao<T, Integer> baseTilesDao;
    private final TileDataListeners<T> listeners = new TileDataListeners<>();

    protected final Executor dbExecutor;
    protected final Executor bgExecutor;

    /**
     * Stored for subclasses; the three-argument constructor leaves it null.
     */
    protected final RuntimeExceptionDao[] foreignKeyDaos;

    private boolean dbLoaded;

    /**
     * cacheMap and cacheList hold the same objects: the map finds an item by id, and the list
     * keeps insertion order for getAll. Both change only under updateCachesLock.
     */
    protected final Map<ID, T> cacheMap = new HashMap<>();
    protected final List<T> cacheList = new ArrayList<>();
    /**
     * Ids deleted before the first database load is merged; runDelete applies them and then sets
     * the field to null, after which deletes are no longer recorded.
     */
    private Set<ID> idsDeleted = new HashSet<>();

    protected final Object updateCachesLock = new Object();

    protected BaseTileDataSource2(RuntimeExceptionDao<T, Integer> baseTilesDao,
                                  Executor dbExecutor,
                                  Executor bgExecutor,
                                  RuntimeExceptionDao... foreignKeyDaos) {
        this.baseTilesDao = baseTilesDao;
        this.dbExecutor = dbExecutor;
        this.bgExecutor = bgExecutor;
        this.foreignKeyDaos = foreignKeyDaos;
    }

    protected BaseTileDataSource2(RuntimeExceptionDao<T, Integer> baseTilesDao,
                                  Executor dbExecutor,
                                  Executor bgExecutor) {
        this(baseTilesDao, dbExecutor, bgExecutor, (RuntimeExceptionDao[]) null);
    }

    /**
     * The query runs on dbExecutor and its result is handed to bgExecutor, so neither the query
     * nor the merge runs on the caller's thread.
     */
    @Override
    public void initDb() {
        dbExecutor.execute(() ->
                afterDbFirstLoadAsync(dbFirstLoad()));
    }

    @Override
    public void createOrUpdate(T t) {
        createOrUpdate(Collections.singleton(t));
    }

    /**
     * The cache changes and the snapshot are made within one lock, so listAfterChanges holds
     * exactly this batch's result; the database write and the notifications come later. The same
     * iterable is read again on dbExecutor, so the caller should not change it after this call.
     */
    @Override
    public void createOrUpdate(Iterable<T> iterable) {

        List<T> itemsCreated = new ArrayList<>();
        List<T> itemsUpdated = new ArrayList<>();
        List<T> listAfterChanges;

        synchronized (updateCachesLock) {
            for (T t : iterable) {
                if (t == null) {
                    continue;
                }

                // Check if this object is marked for delete, and remove the "delete" flag
                if (idsDeleted != null) {
                    // Re-creating an item cancels an earlier pending delete; otherwise the merge
                    // after the first load would remove it again.
                    idsDeleted.remove(t.getUniqueIdentifier());
                }

                boolean created = createOrUpdateCache(t);

                if (created) {
                    itemsCreated.add(t);
                } else {
                    itemsUpdated.add(t);
                }
            }
            createOrUpdateDbAsync(iterable);
            listAfterChanges = getAll();
        }
        // Called outside the lock so that listener code cannot block other cache users.
        notifyItemsCreatedAsync(itemsCreated, itemsUpdated, listAfterChanges);
    }

    @Override
    public void delete(T t) {
        delete(Collections.singleton(t));
    }

    /**
     * Null items are skipped. listAfterChanges stays null when nothing was in the cache, and the
     * notification then returns before it is used.
     */
    @Override
    public void delete(Iterable<T> iterable) {

        List<T> itemsDeleted = new ArrayList<>();
        List<T> listAfterChanges;

        synchronized (updateCachesLock) {
            // Mark all these objects as "deleted" so that db load can't "resurrect" them
            for (T t : iterable) {
                // Every id is marked, even when its item is not cached yet, so that a row still
                // arriving from the first load cannot bring it back.
                if (t == null || idsDeleted == null) {
                    continue;
                }
                idsDeleted.add(t.getUniqueIdentifier());
            }

            // deleteFromCache reports a removal only if the list held an equal item, so
            // itemsDeleted lists what listeners actually lose.
            for (T t : iterable) {
                if (t == null) {
                    continue;
                }

                boolean removed = deleteFromCache(t);
                if (removed) {
                    itemsDeleted.add(t);
                }
            }

            listAfterChanges = (itemsDeleted.isEmpty()) ? null : getAll();
            // The database delete is queued even when no cached item was removed.
            deleteFromDbAsync(iterable);
        }
        notifyItemsDeletedAsync(itemsDeleted, listAfterChanges);
    }

    @Override
    public List<T> getAll() {
        // Returns an unmodifiable copy, so callers get a fixed snapshot and cannot change the
        // cache through it.
        synchronized (updateCachesLock) {
            return Collections.unmodifiableList(new ArrayList<>(cacheList));
        }
    }

    @Override
    public T get(ID id) {
        synchronized (updateCachesLock) {
            return cacheMap.get(id);
        }
    }

    @Override
    public void register(TileDataListener<T> listener) {
        listeners.registerListener(listener);
    }

    @Override
    public void unregister(TileDataListener<T> listener) {
        listeners.unregisterListener(listener);
    }

    /**
     * Empties the cache only; the database, the pending deletes and the listeners are left
     * untouched.
     */
    @Override
    public void clearCache() {
        synchronized (updateCachesLock) {
            cacheList.clear();
            cacheMap.clear();
        }
    }

    @Override
    public boolean isDbLoaded() {
        return dbLoaded;
    }

    /**
     * Runs on dbExecutor; subclasses may override it to change what the first load reads.
     */
    protected List<T> dbFirstLoad() {
        return baseTilesDao.queryForAll();
    }

    /**
     * Listeners see the merged list twice: onDbLoad, which is skipped when it is empty, then
     * onListChanged, which always runs.
     */
    protected void afterDbFirstLoad(List<T> list) {
        List<T> copyOfList;
        synchronized (updateCachesLock) {
            updateCacheWithDbDataAfterFirstDbLoad(list);
            dbLoaded = true;
            copyOfList = getAll();
        }
        listeners.notifyOnDbLoad(copyOfList);
        listeners.notifyOnListChanged(copyOfList);
    }

    /* Rebuilds the cache from the list provided by the DB, then applies pending deletes and
     * puts back the items that were already in the cache before the load.
     */
    protected void updateCacheWithDbDataAfterFirstDbLoad(List<T> list) {
        // Example: the cache holds A with id 1 at version 2, the database returns A at version 1
        // and B with id 2, and id 2 was deleted earlier. After the loop the list is [A v1, B];
        // runDelete removes B; the carry-over replaces A v1 with A v2 in place, leaving [A v2].
        synchronized (updateCachesLock) {
            //Need to add back in items that were in the cache before the db load
            List<T> itemsToCarryOver = new ArrayList<>();
            itemsToCarryOver.addAll(getAll());
            clearCache();
            for(T t : list){
                createOrUpdateCache(t);
            }

            // ID's that were deleted in cache before the initial DB load take precedence
            // over what the DB returned.
            runDelete();

            for(T t : itemsToCarryOver){
                createOrUpdateCache(t);
            }
        }
    }

    /**
     * Only ids that are actually cached are removed; ids the database never returned are ignored.
     */
    protected void runDelete() {
        synchronized (updateCachesLock) {
            for (ID id : idsDeleted) {
                T t = cacheMap.get(id);
                if (t != null) {
                    deleteFromCache(t);
                }
            }
            // From here on createOrUpdate and delete skip their idsDeleted steps because of their
            // null checks.
            idsDeleted = null;
        }
    }

    //returns true if object was created
    protected boolean createOrUpdateCache(T t) {
        synchronized (updateCachesLock) {
            ID uniqueId = t.getUniqueIdentifier();
            T oldObject = cacheMap.put(uniqueId, t);
            if (oldObject != null) {
                // The old object is replaced at its own index, so an update keeps its position in
                // getAll; indexOf relies on T's equals finding the object that was just displaced
                // from the map.
                int index = cacheList.indexOf(oldObject);
                cacheList.set(index, t);
                return false;
            } else {
                cacheList.add(t);
                return true;
            }
        }
    }

    protected boolean deleteFromCache(T t) {
        synchronized (updateCachesLock) {
            // The map entry is removed by id, while the list removal uses T's equals, and only the
            // list result is returned.
            cacheMap.remove(t.getUniqueIdentifier());
            return cacheList.remove(t);
        }
    }

    /**
     * Per-item hooks called inside the batch on dbExecutor; subclasses can override them.
     */
    protected void createOrUpdateDb(T t) {
        baseTilesDao.createOrUpdate(t);
    }

    protected void deleteFromDb(T t) {
        baseTilesDao.delete(t);
    }

    private void afterDbFirstLoadAsync(List<T> list) {
        bgExecutor.execute(() -> afterDbFirstLoad(list));
    }

    private void createOrUpdateDbAsync(Iterable<T> iterable) {
        dbExecutor.execute(() -> {
            // All items in the iterable are written within one ORMLite batch on dbExecutor.
            baseTilesDao.callBatchTasks(() -> {
                for (T t : iterable) {
                    createOrUpdateDb(t);
                }
                return null;
            });
        });
    }

    private void deleteFromDbAsync(Iterable<T> iterable) {
        dbExecutor.execute(() -> {
            baseTilesDao.callBatchTasks(() -> {
                for (T t : iterable) {
                    deleteFromDb(t);
                }
                return null;
            });
        });
    }

    private void notifyItemsCreatedAsync(List<T> itemsCreated, List<T> itemsUpdated, List<T> listAfterChanges) {
        bgExecutor.execute(() -> {
            listeners.notifyOnItemsCreated(itemsCreated);
            listeners.notifyOnItemsUpdated(itemsUpdated);
            // The task is posted even when both lists are empty; only the empty-list checks keep
            // listeners quiet then.
            if (!itemsCreated.isEmpty() || !itemsUpdated.isEmpty()) {
                listeners.notifyOnListChanged(listAfterChanges);
            }
        });
    }

    private void notifyItemsDeletedAsync(List<T> itemsDeleted, List<T> listAfterChanges) {
        // Returning early means the null listAfterChanges from delete never reaches listeners.
        if (itemsDeleted.isEmpty()) {
            return;
        }

        bgExecutor.execute(() -> {
            listeners.notifyOnItemDeleted(itemsDeleted);
            listeners.notifyOnListChanged(listAfterChanges);
        });
    }
}
