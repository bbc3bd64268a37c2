package com.garnoto.tile.locationhistory.view.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Draws the history map's pins: each single pin gets its own icon (MapPin.getIcon(): the history
 * marker or the green connected marker); grouped pins keep the library's cluster bubble. The map
 * fragments ask it for a pin's marker (getMarker) to highlight the selected one.
 */
public class TileClusterRenderer extends DefaultClusterRenderer<MapPin> {

    public TileClusterRenderer(Context context, GoogleMap map, ClusterManager<MapPin> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(MapPin item, MarkerOptions markerOptions) {
        markerOptions.icon(item.getIcon());
    }

    @Override
    protected void onClusterItemUpdated(MapPin item, Marker marker) {
        marker.setIcon(item.getIcon());
    }
}
