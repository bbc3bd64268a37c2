package com.garnoto.tile.locationhistory.view.map;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the presenter makes on the map view. HistoryMapFragmentV1 answers most of them by queueing
 * work, so their effects may come after the call returns.
 */
public interface MapMvp$View extends BaseMvpView {

    /**
     * Shows the given history clusters on the map.
     *
     * @param clusters to be shown on map.
     */
    void showClusters(List<ClusterV1> clusters);

    /**
     * Show currently connected tiles here. ConnectedPins will have their own color
     * so that the user can easily distinguish.
     *
     * @param connectedPins a list of pins which represent each currently connected tile.
     */
    void showConnectedPins(ArrayList<MapPin> connectedPins);

    /**
     * Shows the current location of the user on the map.
     *
     * @param yourLocation a location object containing where the user
     *                     is currently at.
     */
    void showLocation(Location yourLocation);

    /**
     * Animate camera to a certain coordinate.
     *
     * @param latitude  latitude of a location
     * @param longitudinal longitude of a location
     */
    void animateTo(double latitude, double longitudinal);

    /**
     * Moves camera to a certain coordinate without animation.
     *
     * @param latitude latitude of a location
     * @param longitude longitude of a location
     */
    void centerOn(double latitude, double longitude);

    /**
     * Adjust camera so that we can see all map elements available in the
     * current view.
     */
    void zoomToFit();

    /**
     * HistoryMapFragmentV1 queues the same refresh task as zoomToFit here, with a different mode
     * value.
     */
    void refreshMarkers();

    /**
     * Return current cameraPostition present on the map. That is,
     * the rotation, the latitude/longitude center position and the
     * zoom level.
     *
     * @return latest, current CameraPosition on the map.
     */
    CameraPosition getCameraPosition();

    /**
     * Queries the latLngBounds in the map and returns whether or not the given
     * coordinates are visible in the current view.
     *
     * @param boundsLatLng the coordinates to check for visibility on map view.
     * @return true if visible on map view, false otherwise.
     */
    boolean isVisible(LatLng boundsLatLng);

    /**
     * Called when the map has finished loading.
     */
    void onMapLoaded();
}
