package com.garnoto.tile.locationhistory.view.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;

/**
 * A map pin on the map represents a marker/cluster of history or currently connected tiles.
 * When tagged with ClusterItem interface, it can be the input to ClusterManager for marker
 * clustering on the map.
 */
public abstract class MapPin implements ClusterItem {
    /**
     * Fixed at construction; the clustering library reads it through getPosition().
     */
    public final LatLng position;

    public MapPin(@NonNull LatLng position) {
        this.position = position;
    }

    /**
     * Empty, final overrides of ClusterItem members, as is getTitle(); subclasses cannot change
     * them.
     */
    @Override
    public final String getSnippet() {
        return null;
    }

    /**
     * Get the cluster itself, if any.
     * @return the cluster or null if not a cluster.
     */
    @Nullable
    @Deprecated
    public abstract ClusterV1 getCluster();

    /**
     * Get the icon for this map pin representation.
     */
    @NonNull
    public abstract BitmapDescriptor getIcon();

    /**
     * When this pin is selected.
     * @param presenter the presenter associated with the map view.
     * @param marker the marker that was selected.
     */
    @Deprecated
    public abstract void select(@NonNull MapPresenterV1 presenter, @Nullable Marker marker);

    /**
     * True if this pin can be clustered.
     */
    public abstract boolean isClusterable();

    /**
     * Final, so every pin reports the position given to its constructor.
     */
    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
