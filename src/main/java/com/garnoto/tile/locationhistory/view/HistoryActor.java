package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.locationhistory.clustering.ClusterV1;

import java.util.List;

/**
 * A screen part that shows a Tile's location history clusters and follows the selection kept by
 * {@link HistoryDirector}. Every callback has an empty default, so an actor overrides only what it
 * shows. The director calls these on its executor.
 */
public interface HistoryActor {

    /**
     * The clusters of the history as first delivered to this actor.
     */
    default void onClustersLoaded(List<ClusterV1> clusters) {
    }

    /**
     * The clusters changed, for example after new locations were stored.
     */
    default void onClustersUpdated(List<ClusterV1> clusters) {
    }

    /**
     * A cluster was selected. A null cluster leaves the actor unchanged.
     */
    default void onClusterSelected(ClusterV1 cluster, boolean animateCamera, boolean animateList) {
    }

    /**
     * Several clusters were picked at once, e.g. a grouped marker on the map.
     */
    default void zoomToClusters(List<ClusterV1> clusters) {
    }

    default void requestCurrentLocation() {
    }

    default void clearSelection() {
    }

    default void refresh() {
    }

    default void selectCluster(long clusterId) {
    }

    default void highlightCluster(long clusterId) {
    }

    /**
     * Replays the director's clusters to an actor that was just added.
     */
    default void setClusters(List<ClusterV1> clusters) {
        onClustersLoaded(clusters);
    }

    /**
     * Shows the selected cluster; the flags say whether the map and the list animate to it.
     */
    default void showCluster(ClusterV1 cluster, boolean animateCamera, boolean animateList) {
        onClusterSelected(cluster, animateCamera, animateList);
    }

    default void updateViewState(HistoryDirector.ViewState viewState) {
    }
}
