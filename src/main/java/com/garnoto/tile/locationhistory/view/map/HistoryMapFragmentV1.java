/*
 * Shows location history on a Google map. History clusters and connected-tile pins go into a
 * ClusterManager that uses IgnoreCurrentlyConnectedClusteringAlgorithm and TileClusterRenderer.
 * Presenter calls on this view are not run directly: they are queued as tasks on bgQueue or
 * uiQueue, whose ready flag is set from onMapLoaded and onStart and cleared in onStop. onStart
 * attaches the presenter, registers listeners and restores the camera position that onStop saved
 * for each tile. Marker and cluster taps are passed to the pins and to the history director's
 * executor.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithm;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter;
import com.garnoto.tile.R;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.view.DirectorClusterTask;
import com.garnoto.tile.locationhistory.view.HistoryDirector;
import com.garnoto.tile.utils.BgQueue;
import com.garnoto.tile.utils.UiQueue;
import com.pelsaza.utils.common.LocationUtils;

import app.locationhistory.HistoryDirectorNotifyTask;

import maptasks.ConnectedPinsTask;
import maptasks.MapCameraTask;
import maptasks.MapRefreshTask;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays a map with markers for each cluster.
 */
@Deprecated
public class HistoryMapFragmentV1 extends Hilt_HistoryMapFragmentV1 implements MapMvp$View {
    public final static int DEFAULT_MODE = 0;

    /**
     * All setup of map elements is done here. You don't need to re-setup since here the
     * callback will only be called once.
     */
    @NonNull public final OnMapReadyCallback mapReadyCallback = new MapReadyCallback();
    /**
     * Click listener that gets fired when a cluster circle is clicked.
     */
    @NonNull public final ClusterClickListener clusterClickListener = new ClusterClickListener();

    /**
     * Set by ButterKnife in onCreateView and set back to null by unbinder.unbind in onDestroyView.
     */
    @NonNull @BindView(R.id.mapView) MapView mapView;

    public Unbinder unbinder;
    public LocationSource locationSource;
    public CurrentlyConnectedMapPin connectedPin;

    /**
     * Null until onMapReady runs, so getCameraPosition, isVisible and the readiness check in
     * onStart all test it first.
     */
    public GoogleMap map;
    public ClusterManager<MapPin> clusterManager;
    public TileClusterRenderer clusterRenderer;
    /**
     * The last tapped pin. Its marker gets its own getIcon back before another pin is selected.
     */
    @Nullable public MapPin selectedPin;
    /**
     * Guards the assignment of map in onMapReady against the read of map and the setReady calls in
     * onStart.
     */
    public final Object mapLock = new Object();

    @Inject
    public MapPresenterV1 presenter;

    @Inject public BgQueue bgQueue;
    @Inject public UiQueue uiQueue;

    @Override
    public void showClusters(final List<ClusterV1> clusters) {
        // Cluster work goes to the background queue, while location, camera and refresh work go to
        // the UI queue.
        bgQueue.enqueue(new HistoryMapFragmentTask(2, this, clusters));
    }

    @Override
    public void showLocation(final Location location) {
        // A null location is dropped here rather than queued.
        if (location == null) {
            return;
        }
        uiQueue.enqueue(new HistoryMapFragmentTask(3, this, location));
    }

    @Override
    public void animateTo(final double latitude, final double longitude) {
        // Uses the same task type as centerOn, but with a duration of 650 instead of 0.
        uiQueue.enqueue(new MapCameraTask(this, latitude, longitude, 650, 1));
    }

    @Override
    public void centerOn(final double latitude, final double longitude) {
        uiQueue.enqueue(new MapCameraTask(this, latitude, longitude, 0, 0));
    }

    @Override
    public void zoomToFit() {
        uiQueue.enqueue(new MapRefreshTask(this, 0));
    }

    @Override
    public void refreshMarkers() {
        uiQueue.enqueue(new MapRefreshTask(this, 1));
    }

    @Override
    public void showConnectedPins(@NonNull final ArrayList<MapPin> pins) {
        uiQueue.enqueue(new ConnectedPinsTask(this, pins));
    }

    public final void setCameraPosition(@NonNull final CameraPosition cameraPosition) {
        Timber.d("setCameraPosition: "+ cameraPosition);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // The update is built now but applied only when the UI queue runs the task.
        uiQueue.enqueue(new HistoryMapFragmentTask(1, this, cameraUpdate));
    }

    @Override
    public CameraPosition getCameraPosition() {
        if (map == null) {
            // This null reaches onStop through presenter.view, and in that case no camera position
            // is saved for the tile.
            return null;
        }
        return map.getCameraPosition();
    }

    @Override
    public boolean isVisible(LatLng position) {
        if (map != null) {
            return map.getProjection().getVisibleRegion().latLngBounds.contains(position);
        }
        // We return true since we don't know if it's visible or not
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.frag_history_map, container, false);

        // Binding has to come before the next line, because mapView is only assigned by the
        // binding.
        this.unbinder = ButterKnife.bind(this, fragmentView);
        this.mapView.onCreate(savedInstanceState);
        // The callback runs once the map is ready; map stays null until then.
        this.mapView.getMapAsync(this.mapReadyCallback);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending queued tasks before the MapView below is destroyed.
        bgQueue.clear();
        uiQueue.clear();

        mapView.onDestroy();
        // Nulls mapView. The binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapLoaded() {
        // isAdded keeps a load callback that arrives after the fragment is detached from marking
        // the queues ready.
        bgQueue.setReady(isAdded());
        uiQueue.setReady(isAdded());
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs each host lifecycle call passed on to it. The same is done for resume,
        // save state, start, stop, low memory and destroy.
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        // From here on, presenter calls reach this fragment; onStop sets the view back to null.
        presenter.view = this;
        HistoryDirector historyDirector = presenter.getHistoryDirector();
        // History is requested only when the director holds no results, so coming back to the
        // screen reuses what was already loaded.
        if (historyDirector.results.isEmpty()) {
            presenter.requestHistory();
        }
        // Paired with actors.remove in onStop.
        historyDirector.addActor(presenter.getMapActor());
        String tileId = presenter.getTileId();
        if (tileId != null) {
            // A new listener is made on every start and registered on both the connection and the
            // location lists. onStop unregisters that same object from both.
            presenter.setConnectionListener(presenter.new TileConnectionChangedListenerImpl());
            presenter.getConnectionListeners().registerListener(presenter.getConnectionListener());
            presenter.getLocationListeners().registerListener(presenter.getConnectionListener());
            // Restore the camera position saved for this tile in onStop()
            CameraPosition cameraPosition = presenter.getMapStates().getMap().get(tileId);
            if (cameraPosition != null) {
                Timber.d("Restoring camera position: tileId=" + tileId + " cameraPosition=" + cameraPosition);
                setCameraPosition(cameraPosition);
            }
        }
        synchronized (mapLock) {
            // Needs both a map and a laid-out view (width above 0). On a first start before
            // onMapReady this is false, and onMapLoaded sets readiness later.
            bgQueue.setReady(map != null && mapView.getWidth() > 0);
            uiQueue.setReady(map != null && mapView.getWidth() > 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reads through presenter.view, which still points at this fragment here. It is set to
        // null a few lines down, so this read must come first.
        CameraPosition cameraPosition = presenter.view.getCameraPosition();
        String tileId = presenter.getTileId();
        if (tileId != null && cameraPosition != null) {
            Timber.d("Saving camera position: tileId=" + tileId + " cameraPosition=" + cameraPosition);
            // Stored per tile id, and a later stop overwrites it. onStart reads it back.
            presenter.getMapStates().getMap().put(tileId, cameraPosition);
        }
        HistoryDirector historyDirector = presenter.getHistoryDirector();
        // The notify task is queued before the map actor is removed from the director.
        historyDirector.executor.execute(new HistoryDirectorNotifyTask(historyDirector, 0));
        historyDirector.actors.remove(presenter.getMapActor());
        presenter.view = null;
        if (presenter.getConnectionListener() != null) {
            presenter.getConnectionListeners().unregisterListener(presenter.getConnectionListener());
            presenter.getLocationListeners().unregisterListener(presenter.getConnectionListener());
        }
        // Marks the queues not ready before MapView stops.
        uiQueue.setReady(false);
        bgQueue.setReady(false);
        mapView.onStop();
    }

    public final void moveOrAnimateCamera(@NonNull CameraUpdate update, int durationMs) {
        // Durations of 0 or below move the camera at once; for example, 650 animates over 650 ms.
        // map must already be set when this is called.
        if (durationMs <= 0) {
            map.moveCamera(update);
        } else {
            map.animateCamera(update, durationMs, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {}

                @Override
                public void onFinish() {}
            });
        }
    }

    /**
     * The map is set up here a single time. Readiness of the queues is left to onMapLoaded and
     * onStart.
     */
    public class MapReadyCallback implements OnMapReadyCallback {
        @Override
        public void onMapReady(final GoogleMap map) {
            synchronized (mapLock) {
                // Only this assignment is locked, to pair with the read of map in onStart.
                HistoryMapFragmentV1.this.map = map;
            }
            clusterManager = new ClusterManager<>(getContext(), HistoryMapFragmentV1.this.map);
            clusterRenderer = new TileClusterRenderer(
                    getContext(),
                    HistoryMapFragmentV1.this.map,
                    clusterManager
            );
            clusterManager.setRenderer(clusterRenderer);
            IgnoreCurrentlyConnectedClusteringAlgorithm algorithm = new IgnoreCurrentlyConnectedClusteringAlgorithm();
            // The algorithm extends NonHierarchicalDistanceBasedAlgorithm. If it is not a
            // ScreenBasedAlgorithm, it is wrapped in the adapter so the manager accepts it.
            if (algorithm instanceof ScreenBasedAlgorithm) {
                clusterManager.setAlgorithm((ScreenBasedAlgorithm) algorithm);
            } else {
                clusterManager.setAlgorithm(new ScreenBasedAlgorithmAdapter<>(algorithm));
            }
            // One listener handles both tapped clusters and single tapped pins.
            clusterManager.setOnClusterClickListener(clusterClickListener);
            clusterManager.setOnClusterItemClickListener(clusterClickListener);
            HistoryMapFragmentV1.this.map.setMaxZoomPreference(20F);
            // set up defaults
            HistoryMapFragmentV1.this.map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 12)
            );
            // The cluster manager is the camera idle listener, so clusters are recomputed each
            // time the camera stops.
            HistoryMapFragmentV1.this.map.setOnCameraIdleListener(clusterManager);
            // Marker taps go through the cluster manager, which then calls the click listeners set
            // above.
            HistoryMapFragmentV1.this.map.setOnMarkerClickListener(clusterManager);

            HistoryMapFragmentV1.this.map.setOnMapLoadedCallback(presenter.getRefreshTask());
            HistoryMapFragmentV1.this.map.setOnCameraMoveStartedListener(presenter.getPresenterTask());
            HistoryMapFragmentV1.this.map.setOnCameraMoveListener(presenter.getDirectorTask());
            HistoryMapFragmentV1.this.map.getUiSettings().setMyLocationButtonEnabled(false);
            HistoryMapFragmentV1.this.map.getUiSettings().setMapToolbarEnabled(false);

            // The my-location layer and its location source are set up only when location
            // permission is granted.
            if (LocationUtils.hasLocationPermission(getContext(), true)) {
                locationSource = new LocationSource() {
                    @Override
                    public void activate(OnLocationChangedListener onLocationChangedListener) {
                        // Pushes the last known location, if there is one, right away. It then
                        // hands the listener to the presenter for later updates, and deactivate
                        // clears it again.
                        if (onLocationChangedListener != null) {
                            Location location = presenter.getLocationProvider().getLastLocation();
                            if (location != null) {
                                onLocationChangedListener.onLocationChanged(location);
                            }
                            presenter.setOnLocationChangedListener(onLocationChangedListener);
                        }
                    }

                    @Override
                    public void deactivate() {
                        presenter.setOnLocationChangedListener(null);
                    }
                };
                HistoryMapFragmentV1.this.map.setLocationSource(locationSource);
                HistoryMapFragmentV1.this.map.setMyLocationEnabled(true);
            }
            HistoryMapFragmentV1.this.map.setIndoorEnabled(false);
        }
    }

    public class ClusterClickListener implements
            ClusterManager.OnClusterClickListener<MapPin>,
            ClusterManager.OnClusterItemClickListener<MapPin> {
        @Override
        public boolean onClusterItemClick(@NonNull MapPin mapPin) {
            // Restores the previous pin's normal icon. For example, a ClusterableMapPin that
            // select had set to its highlighted icon goes back to defaultIcon.
            if (selectedPin != null) {
                Marker marker = clusterRenderer.getMarker(selectedPin);
                if (marker != null) {
                    marker.setIcon(selectedPin.getIcon());
                }
                selectedPin = null;
            }

            selectedPin = mapPin;
            // The renderer may have no marker for this pin; select handles a null marker.
            selectedPin.select(presenter, clusterRenderer.getMarker(mapPin));
            // Returning true consumes the tap, so the map's own marker handling does not run.
            return true;
        }

        @Override
        public boolean onClusterClick(@NonNull Cluster<MapPin> cluster) {
            ArrayList<ClusterV1> clusters = new ArrayList<>();
            for (MapPin o : cluster.getItems()) {
                // Only clusterable pins are collected, because connected pins return a null
                // cluster.
                if (o.isClusterable()) {
                    clusters.add(o.getCluster());
                }
            }
            HistoryDirector historyDirector = presenter.getHistoryDirector();
            historyDirector.executor.execute(new DirectorClusterTask(1, historyDirector, clusters));
            return true;
        }
    }
}
