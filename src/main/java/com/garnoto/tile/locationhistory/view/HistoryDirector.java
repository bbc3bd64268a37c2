package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.locationhistory.clustering.ClusterUpdateListener;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.clustering.TileClusterDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.locationhistory.HistoryDirectorNotifyTask;
import app.locationhistory.HistoryDirectorTask;

/**
 * Holds the location history clusters of one Tile and the selected cluster, and keeps every
 * screen part showing them (the actors) in step. Its state changes on {@link #executor}, one task
 * at a time; the clusters are computed by the cluster delegate.
 */
public class HistoryDirector implements ClusterUpdateListener {

    /**
     * Whether the history is still being loaded.
     */
    public enum ViewState {
        LOADING,
        LOADED
    }

    public final NodeCache nodeCache;
    public final TileClusterDelegate clusterDelegate;
    public final Executor executor;
    public final Executor secondaryExecutor;

    public final Set<HistoryActor> actors = Collections.synchronizedSet(new LinkedHashSet<>());
    /**
     * The clusters shown, in the order the delegate delivered them.
     */
    public final List<ClusterV1> clusters = new ArrayList<>();
    /**
     * The clusters of the last load. Empty until the first load arrives.
     */
    public final List<ClusterV1> results = new ArrayList<>();
    /**
     * Index into clusters, or -1 when nothing is selected.
     */
    public int selectedIndex = -1;
    public ViewState viewState = ViewState.LOADING;
    public Tile tile;

    public HistoryDirector(NodeCache nodeCache, TileClusterDelegate clusterDelegate, Executor executor, Executor secondaryExecutor) {
        this.nodeCache = nodeCache;
        this.clusterDelegate = clusterDelegate;
        this.executor = executor;
        this.secondaryExecutor = secondaryExecutor;
        clusterDelegate.addListener(this);
    }

    /**
     * Points the director at a Tile. Its clusters are computed off the director's thread and
     * arrive through {@link #onClustersUpdated(List)}.
     */
    public void setTileId(String tileId) {
        tile = nodeCache.getTileById(tileId);
        viewState = ViewState.LOADING;
        secondaryExecutor.execute(() -> clusterDelegate.setTileId(tileId));
    }

    public Tile getTile() {
        return tile;
    }

    /**
     * A copy, so actors may be added or removed while it is iterated.
     */
    public List<HistoryActor> getActors() {
        synchronized (actors) {
            return new ArrayList<>(actors);
        }
    }

    /**
     * The actor is registered on the executor and then gets the current clusters and selection.
     */
    public void addActor(HistoryActor actor) {
        executor.execute(new HistoryDirectorTask(this, actor, 0));
    }

    public ClusterV1 getSelectedCluster() {
        synchronized (clusters) {
            int index = selectedIndex;
            return index >= 0 && index < clusters.size() ? clusters.get(index) : null;
        }
    }

    /**
     * Selects the cluster on the executor, e.g. when a list item is tapped.
     */
    public void directToCluster(ClusterV1 cluster) {
        executor.execute(new DirectorClusterTask(2, this, cluster));
    }

    /**
     * Clears the selection on the executor. Actors hear of it only if something was selected.
     */
    public void clearSelection() {
        executor.execute(new HistoryDirectorNotifyTask(this, 0));
    }

    /**
     * Runs on the executor. A null cluster, or one that is not among the clusters, clears the
     * selection.
     */
    public void selectCluster(ClusterV1 cluster) {
        int index;
        synchronized (clusters) {
            index = cluster == null ? -1 : clusters.indexOf(cluster);
        }
        if (index < 0) {
            new HistoryDirectorNotifyTask(this, 0).run();
            return;
        }
        selectedIndex = index;
        notifyClusterSelected(cluster, getActors());
    }

    public void notifyClusterSelected(ClusterV1 cluster, Collection<HistoryActor> targets) {
        for (HistoryActor actor : targets) {
            actor.showCluster(cluster, true, true);
        }
    }

    /**
     * From the cluster delegate, on its thread. The update is applied on the executor; the
     * selected cluster stays selected when it is still present.
     */
    @Override
    public void onClustersUpdated(List<ClusterV1> updated) {
        executor.execute(() -> {
            ClusterV1 selected = getSelectedCluster();
            synchronized (clusters) {
                clusters.clear();
                clusters.addAll(updated);
                results.clear();
                results.addAll(updated);
                selectedIndex = selected == null ? -1 : clusters.indexOf(selected);
            }
            viewState = ViewState.LOADED;
            List<ClusterV1> copy = Collections.unmodifiableList(new ArrayList<>(updated));
            for (HistoryActor actor : getActors()) {
                actor.onClustersUpdated(copy);
                actor.updateViewState(viewState);
            }
        });
    }
}
