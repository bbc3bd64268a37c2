/*
 * Drives a Google map of a tile's location history: it receives cluster events from a
 * HistoryDirector through the inner MapActor, turns them into camera moves and cluster drawing on
 * the bound view, and passes map camera and load events back. Every view call is guarded by a null
 * check because events can arrive while no view is bound. attachMapView binds the view, registers
 * the actor and, when a tile id is given, registers a listener that shows or hides the tile's
 * location as the tile connects and disconnects. unbindView undoes those registrations.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.location.LocationListener;
import com.garnoto.tile.location.LocationListeners;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.locationhistory.view.HistoryActor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapPresenter extends BaseMvpPresenter<MapMvp$View> {

    public final LocationPersistor persistor;
    public final HistoryDirector director;
    public final TileConnectionChangedListeners tileConnectionListeners;
    public final String tileId;
    public final NodeCache nodeCache;
    public final LocationListeners locationListeners;
    public TileConnectionChangedListenerImpl connectionListener;
    public LocationSource.OnLocationChangedListener locationListener;
    /**
     * Starts true and stays true until the first camera-move-start event; after that it is true
     * only while the current move was started by a gesture, as decided in setCameraFollowing.
     */
    public boolean cameraFollowing = true;
    public final Handler handler;
    public final GoogleMap.OnCameraMoveListener cameraMoveListener;
    public final GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener;
    public final GoogleMap.OnMapLoadedCallback mapLoadedCallback;

    public MapPresenter(HistoryDirector director, LocationPersistor persistor, String tileId,
                        TileConnectionChangedListeners tileConnectionListeners, NodeCache nodeCache,
                        LocationListeners locationListeners, Handler handler) {
        this.director = director;
        this.persistor = persistor;
        this.tileConnectionListeners = tileConnectionListeners;
        this.nodeCache = nodeCache;
        this.tileId = tileId;
        this.locationListeners = locationListeners;
        this.handler = handler;
        // The map listeners are built once, so the getters always hand out the same instances.
        cameraMoveListener = () -> onCameraMove(director);
        cameraMoveStartedListener = state -> setCameraFollowing(state);
        mapLoadedCallback = () -> notifyMapLoaded();
    }

    /**
     * During a gesture-driven move, this drops the selection once the selected cluster's point
     * leaves the screen; if there is no selection or no view, nothing happens.
     */
    private void onCameraMove(HistoryDirector director) {
        final Cluster cluster = director.getSelectedCluster();
        if (cameraFollowing && view != null && cluster != null) {
            final LatLng latLng = new LatLng(cluster.getLatitude(), cluster.getLongitude());
            if (!view.isOnScreen(latLng)) {
                director.clearSelection();
            }
        }
    }

    // Only camera moves started by a user gesture may clear the selection.
    private void setCameraFollowing(int i) {
        // Any other reason, such as the API animation started by moveCamera, sets false, so a
        // programmatic move away from the selected cluster keeps it selected.
        cameraFollowing = i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    private void notifyMapLoaded() {
        if (view != null) {
            view.onMapLoaded();
        }
    }

    /**
     * There is one actor per presenter, so addActor in attachMapView and removeActor in unbindView
     * refer to the same instance.
     */
    public final HistoryActor historyActor = new MapActor();

    /**
     * Receives history events from the director and maps them to presenter calls; each method that
     * touches the view returns early when none is bound.
     */
    public class MapActor implements HistoryActor {

        private MapActor() {}

        @Override
        public void onRefreshSelection() {
            if (view != null) {
                view.refreshSelection();
            }
        }

        @Override
        public void onFocusClusters(List<Cluster> clusters) {
            if (view == null) {
                return;
            }
            fitClustersToBounds(clusters);
        }

        @Override
        public void onClustersLoaded(List<Cluster> clusters) {
            if (view == null) {
                return;
            }
            // A first load both draws the clusters and animates the camera over all of their
            // points, whereas onClustersChanged only redraws.
            showClusters(clusters);
            drawClusterPointsOnMap(clusters);
        }

        @Override
        public void onClustersChanged(List<Cluster> clusters) {
            if (view == null) {
                return;
            }
            showClusters(clusters);
        }

        @Override
        public void onClusterSelected(Cluster cluster, boolean animated, boolean showBubble) {
            if (view == null) {
                return;
            }
            moveCameraToCluster(cluster);
        }

        @Override
        public void onShowCurrentLocation() {
            // There is no view check here because centerOnLastLocation does its own.
            centerOnLastLocation();
        }
    }

    public final void moveCameraToCluster(Cluster cluster) {
        if (cluster == null) {
            return;
        }
        moveCamera(cluster.getLatitude(), cluster.getLongitude());
    }

    /**
     * Collects one point per cluster and hands them all to the view's animateToPoints; a null or
     * empty list skips the call entirely.
     */
    public final void drawClusterPointsOnMap(List<Cluster> allClusters) {
        if (allClusters != null && allClusters.size() > 0) {
            Collection<LatLng> clustersCoords = new ArrayList<>();
            for (Cluster cluster : allClusters) {
                clustersCoords.add(new LatLng(cluster.getLatitude(), cluster.getLongitude()));
            }
            if (view != null) {
                view.animateToPoints(clustersCoords, 200, 650, null);
            }
        }
    }

    public void setLocationListener(LocationSource.OnLocationChangedListener locationListener) {
        // A null listener is ignored and leaves any previous listener in place;
        // clearLocationListener is the way to drop it.
        if (locationListener != null) {
            final Location lastLocation = persistor.getLastLocation();
            if (lastLocation != null) {
                // Replays the last persisted location at once, so the listener has a position
                // before the next live update arrives.
                locationListener.onLocationChanged(lastLocation);
            }
            this.locationListener = locationListener;
        }
    }

    public void attachMapView(MapMvp$View mapView) {
        super.bindView(mapView);
        // Runs after bindView so the view is already set; with no history, the camera starts on
        // the last known location instead.
        if (!director.hasHistory()) {
            centerOnLastLocation();
        }
        director.addActor(historyActor);
        if (tileId != null) {
            // One object is registered with both registries, for connection changes and location
            // updates; a null tile id means no tile-location tracking at all.
            connectionListener = new TileConnectionChangedListenerImpl();
            tileConnectionListeners.registerListener(connectionListener);
            locationListeners.registerListener(connectionListener);
        }
    }

    public final void showClusters(List<Cluster> list) {
        if (view != null) {
            view.displayClusters(list);
        }
    }

    public GoogleMap.OnCameraMoveListener getCameraMoveListener() {
        return cameraMoveListener;
    }

    public GoogleMap.OnMapLoadedCallback getMapLoadedCallback() {
        return mapLoadedCallback;
    }

    public GoogleMap.OnCameraMoveStartedListener getCameraMoveStartedListener() {
        return cameraMoveStartedListener;
    }

    public final void centerOnLastLocation() {
        final Location location = persistor.getLastLocation();
        if (location != null) {
            if (view != null) {
                view.moveCameraTo(location.getLatitude(), location.getLongitude(),
                        0, null);
            }
        }
    }

    public void selectCluster(Cluster cluster) {
        director.selectCluster(cluster);
    }

    public void clearHistoryState() {
        director.clearHistory();
    }

    public void setHistoryClusters(List<Cluster> clusters) {
        director.setClusters(clusters);
    }

    public final void moveCamera(double lat, double lon) {
        if (view != null) {
            view.animateCameraTo(lat, lon, 650, null);
            // The selection is refreshed right after the animation starts, not when it finishes.
            view.refreshSelection();
        }
    }

    public void clearLocationListener() {
        locationListener = null;
    }

    /**
     * Centers on the middle of the clusters' bounding box without changing zoom; for example,
     * clusters at (10, 20) and (30, 40) give bounds whose center is (20, 30).
     */
    public final void fitClustersToBounds(List<Cluster> clusters) {
        // This guard matters because LatLngBounds.Builder.build throws when no point was included.
        if (clusters == null || clusters.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Cluster cluster : clusters) {
            builder.include(new LatLng(cluster.getLatitude(), cluster.getLongitude()));
        }
        final LatLngBounds bounds = builder.build();
        final LatLng center = bounds.getCenter();
        moveCamera(center.latitude, center.longitude);
    }

    @Override
    public void unbindView() {
        // Clears the selection and detaches the actor before unbinding, then unregisters the tile
        // listener from both registries.
        director.clearSelection();
        director.removeActor(historyActor);
        super.unbindView();
        if (connectionListener != null) {
            tileConnectionListeners.unregisterListener(connectionListener);
            locationListeners.unregisterListener(connectionListener);
        }
    }

    /**
     * Tracks whether the presenter's tile is connected and relays location to the view; every
     * callback is reposted to the handler, so state changes and view work run on the handler's
     * thread.
     */
    public class TileConnectionChangedListenerImpl implements TileConnectionChangedListener, LocationListener {

        public boolean connected;

        public TileConnectionChangedListenerImpl() {
            final Tile tile = nodeCache.getTileById(tileId);
            // The initial state comes from the node cache; a tile missing from the cache counts as
            // disconnected.
            connected = (tile != null && tile.isConnected());
            if (connected) {
                // Posting a gained event means the last persisted location is shown once the
                // handler runs it, just as for a live connection.
                onTileConnectionGained(tileId);
            }
        }

        /**
         * The map's location listener gets every update, but the tile's location is shown only
         * while the tile is connected.
         */
        private void notifyLocation(Location location) {
            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
            if (connected && view != null) {
                view.showTileLocation(location);
            }
        }

        private void onTileConnected(String tileId) {
            // Events for other tiles are ignored; tileId is non-null here because this listener is
            // only created when it is set.
            if (MapPresenter.this.tileId.equals(tileId)) {
                connected = true;
                if (view != null) {
                    final Location lastLocation = persistor.getLastLocation();
                    if (lastLocation != null) {
                        // Shows the last persisted location rather than waiting for the next
                        // update.
                        view.showTileLocation(lastLocation);
                    }
                }
            }
        }

        private void onTileDisconnected(String tileId) {
            if (MapPresenter.this.tileId.equals(tileId)) {
                connected = false;
                if (view != null) {
                    view.hideTileLocation();
                }
            }
        }

        @Override
        public void onTileConnectionGained(String uuid) {
            handler.post(() -> onTileConnected(uuid));
        }

        @Override
        public void onLocationUpdateSent(Location location, String origin) {
            handler.post(() -> notifyLocation(location));
        }

        @Override
        public void onTileConnectionLost(String uuid) {
            handler.post(() -> onTileDisconnected(uuid));
        }

        @Override
        public void onLocationUnavailable() {

        }

        @Override
        public void onLocationError(Exception e) {

        }
    }

}
