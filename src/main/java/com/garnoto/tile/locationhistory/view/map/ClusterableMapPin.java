/*
 * Turns one history cluster into a map pin placed at the cluster's latitude and longitude, and
 * marks it as clusterable so the cluster manager may merge it with nearby pins. Selecting it
 * highlights its marker when there is one. Unless the history director already has this cluster
 * selected, it then queues a DirectorClusterTask on the director's executor.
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
import com.garnoto.tile.locationhistory.view.DirectorClusterTask;
import com.garnoto.tile.locationhistory.view.HistoryDirector;

/**
 * Represent a history cluster pin on the map.
 */
public class ClusterableMapPin extends MapPin {
    /**
     * The constructor requires a non-null cluster, and select still checks it for null before use.
     */
    public final ClusterV1 cluster;
    /**
     * Built from a drawable for each instance. getIcon always returns this icon, so the
     * highlighted one appears only when select puts it on the marker directly.
     */
    @NonNull public final BitmapDescriptor defaultIcon =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_tile_marker);
    @NonNull public final BitmapDescriptor highlightedIcon =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_tile_marker_highlighted);

    public ClusterableMapPin(@NonNull ClusterV1 cluster) {
        super(new LatLng(cluster.latitude, cluster.longitude));
        this.cluster = cluster;
    }

    @Override
    public final ClusterV1 getCluster() {
        return cluster;
    }

    @NonNull
    @Override
    public final BitmapDescriptor getIcon() {
        return defaultIcon;
    }

    @Override
    public final boolean isClusterable() {
        return true;
    }

    @Override
    public final void select(@NonNull MapPresenterV1 presenter, @Nullable Marker marker) {
        // With a null marker the icon swap is skipped, but the director is still told about the
        // selection below.
        if (marker != null) {
            marker.setIcon(highlightedIcon);
        }

        HistoryDirector historyDirector = presenter.getHistoryDirector();
        // Only select the cluster if it is not already the selected one
        if (cluster != null && !cluster.equals(historyDirector.getSelectedCluster())) {
            // Runs on the director's executor, not on the tapping thread. The equality check above
            // keeps repeated taps on the same pin from queuing duplicate tasks.
            historyDirector.executor.execute(new DirectorClusterTask(2, historyDirector, cluster));
        }
    }
}
