/*
 * Marks a currently connected tile at a fixed coordinate with a green icon. It belongs to no
 * history cluster and reports itself as not clusterable.
 * IgnoreCurrentlyConnectedClusteringAlgorithm therefore gives it a cluster of its own, and
 * onClusterClick leaves it out. Selecting it ignores the marker and posts two notify tasks to the
 * history director's executor.
 */
package com.garnoto.tile.locationhistory.view.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.garnoto.tile.R;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.view.HistoryDirector;

import app.locationhistory.HistoryDirectorNotifyTask;

import java.util.concurrent.Executor;

/**
 * Represents a currently connected tile on the map.
 */
public class CurrentlyConnectedMapPin extends MapPin {
    /**
     * Static, so every instance shares one descriptor. It is created when the class is first
     * loaded, and BitmapDescriptorFactory needs the maps library to be initialised at that moment.
     */
    @NonNull public final static BitmapDescriptor connectedIcon =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_tile_marker_green);

    public CurrentlyConnectedMapPin(double latitude, double longitude) {
        super(new LatLng(latitude, longitude));
    }

    @Nullable
    @Override
    public final ClusterV1 getCluster() {
        // A null cluster here is why the fragment's cluster-click handler collects clusters only
        // from pins that return true from isClusterable.
        return null;
    }

    @NonNull
    @Override
    public final BitmapDescriptor getIcon() {
        return connectedIcon;
    }

    @Override
    public final boolean isClusterable() {
        return false;
    }

    @Override
    public final void select(@NonNull MapPresenterV1 presenter, @Nullable Marker marker) {
        HistoryDirector historyDirector = presenter.getHistoryDirector();
        Executor executor = historyDirector.executor;
        // Both tasks go to the same executor in this order. Whether they also run in this order
        // depends on that executor.
        executor.execute(new HistoryDirectorNotifyTask(historyDirector, 0));
        executor.execute(new HistoryDirectorNotifyTask(historyDirector, 1));
    }
}
