/*
 * Keeps an in-memory cache of location updates, adding a per-tile list sorted newest start first
 * and a per-tile latest server timestamp to the base cache. dbFirstLoad supplies rows sorted by
 * start time, and updateCacheWithDbDataAfterFirstDbLoad merges them with whatever was already
 * cached. The overridden createOrUpdateCache and deleteFromCache keep both maps in step with the
 * base cache on each change, under updateCachesLock. Readers get copies of the tile lists, not the
 * cached lists themselves.
 */
package com.garnoto.tile.locationhistory.data;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.BaseTileDataSource2;
import com.garnoto.tile.logs.MasterLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class LocationUpdateDataSource extends BaseTileDataSource2<Integer, LocationUpdate> implements LocationUpdateData {

    private final String TAG = LocationUpdateDataSource.class.getName();

    /**
     * For each tile UUID, that tile's cached updates sorted by startTimestamp descending;
     * deleteFromCache drops a tile's entry once its list is empty.
     */
    private final Map<String, List<LocationUpdate>> locationUpdateListMap = new HashMap<>();
    /**
     * For each tile UUID, the largest endTimestamp among its SERVER updates; tiles without one
     * have no entry.
     */
    private final Map<String, Long> mostRecentServerTs = new HashMap<>();

    /**
     * Returned by getMostRecentTsForServerUpdate for a tile with no cached server update.
     */
    static final long NO_LOCATION_UPDATES = 1411757849000L;

    public LocationUpdateDataSource(RuntimeExceptionDao<LocationUpdate, Integer> locationUpdateDao,
                                    Executor bgExecutor,
                                    Executor mainExecutor) {
        super(locationUpdateDao, bgExecutor, mainExecutor);

    }

    /**
     * Descending start order lets the merge append rows to each tile list without re-sorting; if
     * the sorted query throws, it logs and falls back to an unsorted full read.
     */
    @Override
    protected List<LocationUpdate> dbFirstLoad() {
        try {
            return baseTilesDao
                    .queryBuilder()
                    .orderBy(LocationUpdate.FIELD_START_TIMESTAMP, false)
                    .query();
        } catch (SQLException e) {
            MasterLog.e(TAG, "Sorted query failed: SQLException: "+ e.getLocalizedMessage());
            return baseTilesDao.queryForAll();
        }
    }

    /**
     * Returns a copy so callers can't change the cached list; an unknown tile gives a new empty
     * list.
     */
    @Override
    public List<LocationUpdate> getLocationUpdatesForTile(String tagUuid) {
        if (locationUpdateListMap.containsKey(tagUuid)) {
            return new ArrayList<>(locationUpdateListMap.get(tagUuid));
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected void updateCacheWithDbDataAfterFirstDbLoad(List<LocationUpdate> newData) {
        synchronized (updateCachesLock) {
            // Snapshots the current cache before clearing it, so those items can be laid back over
            // the freshly loaded rows.
            List<LocationUpdate> oldLocationUpdates = new ArrayList<>();
            oldLocationUpdates.addAll(getAll());
            clearCache();
            for (LocationUpdate locationUpdate : newData) {
                addItemInTheLocationUpdateListMap(locationUpdate);
                // The super call skips this class's override, so server timestamps are not tracked
                // here; they are rebuilt once at the end.
                super.createOrUpdateCache(locationUpdate);
            }
            runDelete();
            // A previously cached item wins over the loaded row with the same identifier: that row
            // is pulled from the tile list and the item goes in at its sorted position.
            for (LocationUpdate locationUpdate : oldLocationUpdates) {
                List<LocationUpdate> list = updateTheLocationUpdateListMap(locationUpdate);
                list.add(binarySearchForIndex(list, locationUpdate), locationUpdate);
                super.createOrUpdateCache(locationUpdate);
            }
            updateMostRecentServerTsAfterDbLoaded();
        }
    }

    private void addItemInTheLocationUpdateListMap(LocationUpdate locationUpdate) {
        synchronized (updateCachesLock) {
            List<LocationUpdate> list = getOrCreateLocationUpdatesListForTileAssociatedWithUpdate(locationUpdate);
            list.add(locationUpdate);
        }
    }

    /**
     * Only removes the version currently in cacheMap under the same identifier, if there is one;
     * the caller must insert the new item itself.
     */
    private List<LocationUpdate> updateTheLocationUpdateListMap(LocationUpdate locationUpdate) {
        synchronized (updateCachesLock) {
            List<LocationUpdate> list = getOrCreateLocationUpdatesListForTileAssociatedWithUpdate(locationUpdate);
            // Remove the old location update from the list before adding the new one in its place
            list.remove(cacheMap.get(locationUpdate.getUniqueIdentifier()));
            return list;
        }
    }

    /**
     * Takes no lock itself; both callers already hold updateCachesLock.
     */
    private List<LocationUpdate> getOrCreateLocationUpdatesListForTileAssociatedWithUpdate(LocationUpdate locationUpdate) {
        List<LocationUpdate> list = locationUpdateListMap.get(locationUpdate.tileUuid);
        if (list == null) {
            list = new ArrayList<>();
            locationUpdateListMap.put(locationUpdate.tileUuid, list);
        }
        return list;
    }

    /**
     * Collections.binarySearch gives i on a match or -(insertionPoint)-1 otherwise, and abs(result
     * + 1) turns these into i + 1 or the insertion point. For starts [300, 200, 100], a new 250
     * gets -2, so index 1; a new 200 matches at 1, so index 2, after the equal entry.
     */
    private int binarySearchForIndex(List<LocationUpdate> locationUpdateList, LocationUpdate newLocationUpdate) {
        if (locationUpdateList.isEmpty()) {
            return 0;
        }
        return Math.abs(Collections.binarySearch(
                locationUpdateList,
                newLocationUpdate,
                (locationUpdate1, locationUpdate2) ->
                        Long.compare(locationUpdate2.startTimestamp, locationUpdate1.startTimestamp))
                + 1);
    }

    @Override
    public long getMostRecentTsForServerUpdate(final String tagUuid) {
        if (mostRecentServerTs.containsKey(tagUuid)) {
            return mostRecentServerTs.get(tagUuid);
        } else {
            return NO_LOCATION_UPDATES;
        }
    }

    @Override
    public void deleteLocationUpdatesBeforeTs(long ts) {
        // Runs on the background executor, so the call returns before anything is removed; an
        // update goes only if it ended strictly before ts.
        bgExecutor.execute(() -> {
            List<LocationUpdate> list = getAll();
            for (LocationUpdate locationUpdate : list) {
                if (locationUpdate.endTimestamp < ts) {
                    delete(locationUpdate);
                }
            }
        });
    }

    @Override
    public void deleteLocationUpdatesForTile(String tagUuid) {
        // Works from a copy of the tile's list rather than the cached list.
        List<LocationUpdate> locationUpdateList = getLocationUpdatesForTile(tagUuid);
        delete(locationUpdateList);
    }

    /**
     * Each list is newest start first, so the first SERVER update found sets the tile's timestamp
     * and the scan stops; this is needed because the merge fills the cache through the super
     * method, which leaves mostRecentServerTs empty.
     */
    private void updateMostRecentServerTsAfterDbLoaded() {
        for (Map.Entry<String, List<LocationUpdate>> entry : locationUpdateListMap.entrySet()) {
            for (LocationUpdate locationUpdate : entry.getValue()) {
                if (updateMostRecentServerTs(locationUpdate)) {
                    break;
                }
            }
        }
    }

    @Override
    protected boolean createOrUpdateCache(LocationUpdate item) {
        synchronized (updateCachesLock) {
            updateMostRecentServerTs(item);
            List<LocationUpdate> localLocationUpdateList = updateTheLocationUpdateListMap(item);
            // Add the LocationUpdate to the correct index in the list.
            int index = 0;
            // A linear scan finds the first entry starting at or before the item, so ties go ahead
            // of equal entries: for starts [300, 200, 100] and an item at 200, index 1.
            for (; index < localLocationUpdateList.size(); index++) {
                if (localLocationUpdateList.get(index).startTimestamp
                        <= item.startTimestamp) {
                    break;
                }
            }
            localLocationUpdateList.add(index, item);
            return super.createOrUpdateCache(item);
        }
    }

    @Override
    public void clearCache() {
        synchronized (updateCachesLock) {
            super.clearCache();
            // Clears the per-tile maps along with the base cache so no stale list or timestamp is
            // left behind.
            locationUpdateListMap.clear();
            mostRecentServerTs.clear();
        }
    }

    @Override
    protected boolean deleteFromCache(LocationUpdate locationUpdate) {
        synchronized (updateCachesLock) {
            String uuid = locationUpdate.tileUuid;
            List<LocationUpdate> list = locationUpdateListMap.get(uuid);
            if (list != null) {
                list.remove(locationUpdate);
                if (list.isEmpty()) {
                    locationUpdateListMap.remove(uuid);
                }
            }
            // Recomputes the tile's server timestamp from the server updates that remain. With
            // none left, lookups return NO_LOCATION_UPDATES.
            mostRecentServerTs.remove(uuid);
            if (list != null) {
                for (LocationUpdate remaining : list) {
                    updateMostRecentServerTs(remaining);
                }
            }
            return super.deleteFromCache(locationUpdate);
        }
    }

    /**
     * Only ever raises the stored value; returns true for any SERVER update, even one that changes
     * nothing, which the post-load scan uses as its stop signal.
     */
    private boolean updateMostRecentServerTs(LocationUpdate locationUpdate) {
        if (locationUpdate.source != UpdateSource.SERVER) {
            return false;
        }
        Long value = mostRecentServerTs.get(locationUpdate.tileUuid);
        if (value == null || value < locationUpdate.endTimestamp) {
            mostRecentServerTs.put(locationUpdate.tileUuid, locationUpdate.endTimestamp);
        }
        return true;
    }
}
