package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.locationhistory.clustering.ClusterV1;

import java.util.List;

/**
 * Runs on the director's executor. Mode 1 takes a list of clusters (a grouped map marker) and has
 * every actor zoom to them; mode 2 takes one cluster and selects it.
 */
public final class DirectorClusterTask implements Runnable {
    public final int mode;
    public final HistoryDirector director;
    public final Object argument;

    public DirectorClusterTask(int mode, HistoryDirector director, Object argument) {
        this.mode = mode;
        this.director = director;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (mode) {
            case 1:
                List<ClusterV1> clusters = (List<ClusterV1>) argument;
                for (HistoryActor actor : director.getActors()) {
                    actor.zoomToClusters(clusters);
                }
                return;
            default:
                director.selectCluster((ClusterV1) argument);
        }
    }
}
