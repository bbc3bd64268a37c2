/*
 * Keeps the clusters for one selected tile and rebuilds them on the executor whenever the tile
 * changes or the database reports new locations for it. A rebuild gathers the tile's locations and
 * runs the algorithm. It then swaps the result into the locked cluster list and notifies a
 * snapshot of the listeners with no lock held.
 */
package com.garnoto.tile.locationhistory.clustering;

import android.text.TextUtils;

import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.TileLocationAddedListener;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.android.data.table.TimeRange;
import com.pelsaza.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

@Deprecated
public class TileClusterManager implements TileClusterDelegate {

    public final Set<ClusterUpdateListener> listeners = CommonUtils.newSynchronizedWeakSet();
    public final ArrayList<ClusterV1> clusters = new ArrayList<>();
    public final TileLocationDb locationDb;
    public final ClusterAlgorithm algorithm;
    public final Executor executor;
    public final NodeCache nodeCache;
    public final LocationHistoryHelper locationHelper;
    public final TileLocationRepository locationRepository;

    public String tileId;

    public TileClusterManager(
            TileLocationDb locationDb,
            ClusterAlgorithm algorithm,
            ExecutorService executorService,
            NodeCache nodeCache,
            ClusterStrategy strategyV1,
            LocationHistoryHelper locationHelper,
            TileLocationRepository locationRepository
    ) {
        this.locationDb = locationDb;
        this.algorithm = algorithm;
        this.executor = executorService;
        this.nodeCache = nodeCache;
        this.locationHelper = locationHelper;
        this.locationRepository = locationRepository;

        // Sets the strategy on the injected algorithm object itself; without it, run logs a
        // warning and returns an empty list.
        algorithm.strategy = strategyV1;
        // Registered once here; the listener reads tileId as each event arrives, so it follows
        // later setTileId calls.
        locationDb.registerListener(new LocationListener());
    }

    /**
     * Static and given the manager explicitly so that it can run as an executor task. When the
     * check-in location is used, it sits at index 0, ahead of the database locations.
     */
    public static void refreshClusters(TileClusterManager clusterManager) {
        final TileLocation checkinLocation = clusterManager.locationRepository
                .getTileLocation(clusterManager.tileId);

        // Put together all the locations that should be run
        ArrayList<TileLocation> locations = new ArrayList<>();
        Tile tile = clusterManager.nodeCache.getTileById(clusterManager.tileId);
        // For a tile hidden from history, only the check-in location is clustered, so the result
        // holds at most one cluster.
        if (clusterManager.locationHelper.isHiddenFromHistory(tile)) {
            if (checkinLocation != null) {
                locations.add(0, checkinLocation);
            }
        } else {
            locations.addAll(clusterManager.locationDb.getTileLocationsForTile(clusterManager.tileId));
            // The check-in location is prepended only when it ends later than the first database
            // location. For example, a check-in ending at 1500 is added against 1000 but dropped
            // against 2000. With no database locations it is always added.
            boolean addCheckinLocation = (checkinLocation != null
                    && (locations.isEmpty() || (checkinLocation.getEndTimestamp() > locations.get(0).getEndTimestamp())));
            if (addCheckinLocation) {
                locations.add(0, checkinLocation);
            }
        }

        ArrayList<ClusterV1> clusters = clusterManager.algorithm.run(locations);
        List<ClusterV1> unmodifiableClusters;
        // Refilling under the lock that getClusters uses means readers see either the old list or
        // the new one, never a half-filled one.
        synchronized (clusterManager.clusters) {
            clusterManager.clusters.clear();
            clusterManager.clusters.addAll(clusters);
            unmodifiableClusters = clusterManager.getClusters();
        }
        HashSet<ClusterUpdateListener> listenersCopy;
        // Copying under the set's lock lets callbacks run without holding it.
        synchronized (clusterManager.listeners) {
            listenersCopy = new HashSet<>(clusterManager.listeners);
        }
        for (ClusterUpdateListener listener : listenersCopy) {
            listener.onClustersUpdated(unmodifiableClusters);
        }
    }

    @Override
    public void setTileId(String tileId) {
        // If the tile id changed, clear out the clusters from the old one
        if (!TextUtils.equals(tileId, this.tileId)) {
            // Clears at once, so the previous tile's clusters stop being returned before the
            // asynchronous rebuild finishes.
            synchronized (clusters) {
                clusters.clear();
            }
        }

        this.tileId = tileId;
        // A null id leaves the list empty and schedules nothing.
        if (tileId != null) {
            executor.execute(() -> refreshClusters(this));
        }
    }

    @Override
    public void addListener(ClusterUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public List<ClusterV1> getClusters() {
        synchronized (clusters) {
            // Returns a read-only copy, so later rebuilds do not alter a list already handed out.
            return Collections.unmodifiableList(new ArrayList<>(clusters));
        }
    }

    public class LocationListener implements TileLocationAddedListener {

        @Override
        public void onTileLocationsAdded(Collection<? extends TileLocation> tileLocations) {
            for (TileLocation tileLocation : tileLocations) {
                if (tileLocation.getTileId().equals(tileId)) {
                    executor.execute(() -> refreshClusters(TileClusterManager.this));
                    // One matching location is enough; stopping here keeps a batch from scheduling
                    // several rebuilds.
                    break;
                }
            }
        }
    }
}
