/*
 * Keeps the location clusters for one selected tile up to date. Choosing a tile, a matching
 * location update or a database load each schedule an executor task. The task fetches the tile's
 * updates, clusters them with the ClusterAlgorithm (set to ClusterStrategyV1 at construction) and
 * replaces the cached list under its lock. It then notifies listeners with a snapshot.
 */
package com.garnoto.tile.locationhistory.clustering;

import android.text.TextUtils;

import com.garnoto.tile.database.TileDataListener;
import com.garnoto.tile.locationhistory.data.LocationUpdate;
import com.garnoto.tile.locationhistory.data.LocationUpdateData;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class ClusterManager implements ClusterDelegate {

    private final Set<ClusterListener> listeners;
    private final List<Cluster> clusters = new ArrayList<>();
    private String tileUuid;

    private final LocationUpdateData locationUpdateData;
    private final ClusterAlgorithm clusterAlgorithm;
    private final TileDataListener<LocationUpdate> tileDataListener = new LocationTileDataListener();

    private final Executor executor;

    ClusterManager(LocationUpdateData locationUpdateData,
                   ClusterAlgorithm clusterAlgorithm,
                   Executor executor,
                   DateFormatter dateFormatter) {

        this.listeners = GeneralUtils.newSet(ClusterListener.class);
        this.locationUpdateData = locationUpdateData;
        this.clusterAlgorithm = clusterAlgorithm;
        this.executor = executor;

        this.clusterAlgorithm.setStrategy(new ClusterStrategyV1(dateFormatter));

        // From here on, location events reach LocationTileDataListener below.
        this.locationUpdateData.register(tileDataListener);
    }

    @Override
    public void setTileUuid(String tileUuid) {
        this.tileUuid = tileUuid;
        // The refresh is asynchronous, so getClusters right after this still returns the previous
        // clusters until the task finishes.
        refreshClusters();
    }

    /**
     * Returns the produced clusters
     */
    @Override
    public List<Cluster> getClusters() {
        synchronized (clusters) {
            return GeneralUtils.copyList(clusters);
        }
    }

    @Override
    public void addListener(ClusterListener listener) {
        listeners.add(listener);
    }

    private void refreshClusters() {
        // tileUuid is read when the task runs, not when it is scheduled: calling setTileUuid("A")
        // then setTileUuid("B") in quick succession can make both tasks cluster B.
        executor.execute(() -> {
            List<LocationUpdate> locationUpdates = this.locationUpdateData.getLocationUpdatesForTile(tileUuid);
            updateClusters(clusterAlgorithm.createClusters(locationUpdates));
        });
    }

    private void updateClusters(List<Cluster> clusters) {
        List<Cluster> newClusters;

        // update collection
        synchronized (this.clusters) {
            this.clusters.clear();
            this.clusters.addAll(clusters);
            // getClusters re-enters the monitor already held, so the snapshot is taken before
            // another update can clear the list.
            newClusters = getClusters();
        }

        // update any listeners
        for (ClusterListener listener : listeners) {
            listener.onClustersUpdated(newClusters);
        }
    }

    private class LocationTileDataListener implements TileDataListener<LocationUpdate> {

        public void handleLocationUpdate(LocationUpdate item) {
            // With tileUuid "A", an update for "B" is ignored.
            if (item.tileUuid.equals(tileUuid)) {
                refreshClusters();
            }
        }

        @Override
        public void onItemCreated(LocationUpdate item) {
            handleLocationUpdate(item);
        }

        @Override
        public void onDbLoad(List<LocationUpdate> items) {
            // The loaded items are ignored, because the refresh re-reads the current tile's
            // updates. The refresh is skipped while no tile (null or empty) is set.
            if (!TextUtils.isEmpty(tileUuid)) {
                refreshClusters();
            }
        }
    }
}
