/*
 * Shows location history clusters as pins on a Google map and carries out camera and pin commands
 * from a MapPresenter through the MapMvp.View methods. Each command is enqueued on uiQueue, or for
 * pin building on bgQueue first, so it only runs while the queues are enabled. onStart enables
 * them once the map exists and has a width, onMapLoaded enables them while the fragment is added,
 * onStop disables them and onDestroyView clears them. googleMap is set by the map-ready callback
 * under lock, and setUpMap then wires the cluster manager, renderer and presenter listeners.
 * Injection in onCreate must precede the view callbacks, which use presenter and the queues.
 */
package com.garnoto.tile.locationhistory.view.map;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.locationhistory.clustering.Cluster;
import com.garnoto.tile.utils.BgQueue;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.UiQueue;
import com.pelsaza.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HistoryMapFragment extends BaseFragment implements MapMvp.View {

    /**
     * One instance of each listener; clusterClickListener serves both the cluster and the
     * single-pin click interfaces.
     */
    public final OnMapReadyCallback mapReadyCallback = new MapReadyCallback();
    public final ClusterClickListener clusterClickListener = new ClusterClickListener();

    public ClusterManager<MapPin> clusterManager;

    public BgQueue bgQueue;

    public UiQueue uiQueue;

    /**
     * Guards googleMap between the map-ready callback and the readiness check in onStart.
     */
    public final Object lock = new Object();

    public LocationSource locationSource;

    /**
     * The pin for the current location; it is kept apart from the cluster pins so it can be
     * swapped when the location changes or dropped on request.
     */
    public CurrentlyConnectedMapPin currentlyConnectedPin;
    /**
     * The pin most recently clicked; its marker icon is set back to the default when another pin
     * is chosen or a reset is requested.
     */
    public MapPin selectedPin;

    public TileClusterRenderer clusterRenderer;

    public Unbinder unbinder;

    @BindView(R.id.mapView)
    public MapView mapView;

    public GoogleMap googleMap;

    public MapPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter and both queues before onCreateView and onStart use them.
        getComponent().inject(this);
    }

    @Override
    public void onMapLoaded() {
        // A load callback that arrives after the fragment is detached leaves both queues disabled.
        bgQueue.setEnabled(isAdded());
        uiQueue.setEnabled(isAdded());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_history_map, viewGroup, false);
        unbinder = ButterKnife.bind(this, rootView);
        // MapView needs each lifecycle callback forwarded; getMapAsync sets googleMap later
        // through mapReadyCallback.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(mapReadyCallback);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        presenter.attachMapView(this);
        synchronized (lock) {
            // Both a ready map and a laid-out view are required; a bounds camera update with
            // padding needs the map to have a size.
            boolean show = googleMap != null && mapView.getWidth() > 0;
            bgQueue.setEnabled(show);
            uiQueue.setEnabled(show);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbindView();
        // Queues are turned off before the MapView stops, so queued camera and pin work does not
        // run on a stopped map.
        uiQueue.setEnabled(false);
        bgQueue.setEnabled(false);
        mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending work is dropped before the MapView is destroyed and the view binding is
        // released.
        bgQueue.clear();
        uiQueue.clear();
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void animateToLocation(double lat, double lng, int animationDuration, CameraMoveCallback onFinished) {
        // Camera commands only queue a job; the move happens once uiQueue is enabled and googleMap
        // is set.
        uiQueue.enqueue(() -> moveCameraTo(lat, lng, animationDuration, onFinished));
    }

    @Override
    public void zoomToLatLngs(Collection<LatLng> latLngs, int padding, int animationDuration,
                              com.garnoto.tile.locationhistory.view.map.MapMvp.View.CameraMoveCallback onFinishedCallback) {
        uiQueue.enqueue(() -> moveCameraToBounds(latLngs, padding, animationDuration, onFinishedCallback));
    }

    @Override
    public void zoomToLocation(double lat, double lng, int animationDuration, CameraMoveCallback onFinished) {
        uiQueue.enqueue(() -> zoomInTo(lat, lng, animationDuration, onFinished));
    }

    @Override
    public void showClusters(List<Cluster> clusters) {
        // Pin objects are built on bgQueue, and the cluster manager is then changed on uiQueue.
        bgQueue.enqueue(() -> setClusters(clusters));
    }

    @Override
    public void resetSelectedPin() {
        uiQueue.enqueue(this::restoreSelectedPinIcon);
    }

    @Override
    public void removeCurrentlyConnectedPin() {
        uiQueue.enqueue(this::removeCurrentPin);
    }

    @Override
    public void updateLocation(Location location) {
        // Null locations are dropped without queueing anything.
        if (location == null) {
            return;
        }
        uiQueue.enqueue(() -> updateCurrentLocation(location));
    }

    @Override
    public boolean isLatLngVisible(LatLng latLng) {
        // Before the map is ready every point counts as visible.
        if (googleMap != null) {
            return googleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
        } else {
            return true;
        }
    }

    private void moveCameraTo(final double lat, final double lng, final int duration,
                              final CameraMoveCallback callback) {
        // Keeps the current zoom and only pans to the new centre.
        float zoomLevel = googleMap.getCameraPosition().zoom;
        CameraUpdate cameraUpdate = newCameraUpdate(lat, lng, zoomLevel);
        animateCamera(cameraUpdate, duration, callback);
    }

    private void moveCameraToBounds(final Collection<LatLng> latLngs, final int padding,
                                    final int duration, final CameraMoveCallback callback) {
        CameraUpdate cameraUpdate = boundsCameraUpdate(latLngs, padding);
        animateCamera(cameraUpdate, duration, callback);
    }

    private void zoomInTo(final double lat, final double lng, final int duration,
                          final CameraMoveCallback callback) {
        float zoom = googleMap.getCameraPosition().zoom;
        // Zooms in by 2.2 levels, capped at the 20.0 maximum set in setUpMap; 12.0 becomes 14.2,
        // while 18.5 gives 20.7 and is cut to 20.0.
        float newZoom = zoom + 2.2f;
        if (newZoom >= 20.0f) {
            newZoom = 20.0f;
        }
        CameraUpdate cameraUpdate = newCameraUpdate(lat, lng, newZoom);
        animateCamera(cameraUpdate, duration, callback);
    }

    private void setClusters(List<Cluster> clusters) {
        List<MapPin> mapPins = new ArrayList<>();
        // One ClusterableMapPin per history cluster.
        for (Cluster cluster : clusters) {
            ClusterableMapPin clusterableMapPin = new ClusterableMapPin(cluster);
            mapPins.add(clusterableMapPin);
        }
        uiQueue.enqueue(() -> {
            clusterManager.f();
            clusterManager.e(mapPins);
            if (currentlyConnectedPin != null) {
                clusterManager.d(currentlyConnectedPin);
            }
            clusterPins();
        });
    }

    /**
     * Stores the map under lock, then runs setUpMap; the queues are not enabled here.
     */
    public class MapReadyCallback implements OnMapReadyCallback {
        private MapReadyCallback() {}

        @Override
        public void onMapReady(GoogleMap googleMap) {
            synchronized (lock) {
                HistoryMapFragment.this.googleMap = googleMap;
            }
            setUpMap();
        }
    }

    @SuppressLint("MissingPermission")
    public final void setUpMap() {
        // Sets the renderer and clustering algorithm on the cluster manager, and makes it the
        // camera-idle and marker-click listener so it can recluster and route marker taps.
        clusterManager = new ClusterManager<>(getContext(), googleMap);
        clusterRenderer = new TileClusterRenderer(getContext(), googleMap, clusterManager);
        clusterManager.setRenderer(clusterRenderer);
        clusterManager.setAlgorithm(new IgnoreCurrentlyConnectedClusteringAlgorithm());
        clusterManager.m(clusterClickListener);
        clusterManager.n(clusterClickListener);
        googleMap.setMaxZoomPreference(20.0f);
        // The map starts at latitude and longitude 0, zoom 12, until the presenter moves the
        // camera.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 12));
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnMapLoadedCallback(presenter.getMapLoadedCallback());
        googleMap.setOnCameraMoveStartedListener(presenter.getCameraMoveStartedListener());
        googleMap.setOnCameraMoveListener(presenter.getCameraMoveListener());
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The my-location layer is turned on only with location permission, and its location comes
        // from the presenter through this LocationSource.
        boolean hasLocationPermissions = LocationUtils.hasLocationPermission(getContext());
        if (hasLocationPermissions) {
            locationSource = new LocationSource() {
                @Override
                public void activate(OnLocationChangedListener onLocationChangedListener) {
                    presenter.setLocationListener(onLocationChangedListener);
                }

                @Override
                public void deactivate() {
                    presenter.clearLocationListener();
                }
            };
            googleMap.setLocationSource(locationSource);
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setIndoorEnabled(false);
    }

    public final void animateCamera(CameraUpdate cameraUpdate, int duration, final CameraMoveCallback callback) {
        // A zero or negative duration jumps at once and calls the callback synchronously;
        // otherwise the callback runs when the animation finishes, and a cancelled animation never
        // calls it.
        if (duration <= 0) {
            googleMap.moveCamera(cameraUpdate);
            if (callback != null) {
                callback.onCameraMoveFinished();
            }
        } else {
            googleMap.animateCamera(cameraUpdate, duration, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onCameraMoveFinished();
                    }
                }

                @Override
                public void onCancel() {
                    // do nothing
                }
            });
        }
    }

    public final CameraUpdate newCameraUpdate(final double lat, final double lng, final float zoom) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(zoom)
                .build();
        return CameraUpdateFactory.newCameraPosition(cameraPosition);
    }

    public final CameraUpdate boundsCameraUpdate(final Collection<LatLng> latLngs, final int padding) {
        final LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        for (final LatLng latLng : latLngs) {
            // Points failing GeneralUtils.isValidLocation are skipped; if none are left,
            // LatLngBounds.Builder.build throws IllegalStateException.
            if (GeneralUtils.isValidLocation(latLng.latitude, latLng.longitude)) {
                latLngBuilder.include(latLng);
            }
        }
        final LatLngBounds latLngBounds = latLngBuilder.build();
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
    }

    private void updateCurrentLocation(Location location) {
        // An unchanged location leaves the existing pin as it is.
        if (currentlyConnectedPin != null && isSameLocation(location, currentlyConnectedPin.getPosition())) {
            return;
        }

        clusterManager.k(currentlyConnectedPin);

        currentlyConnectedPin = new CurrentlyConnectedMapPin(location.getLatitude(), location.getLongitude());
        clusterManager.d(currentlyConnectedPin);

        clusterPins();
    }

    public final boolean isSameLocation(Location location, LatLng latLng) {
        // Needs exact double equality, so any tiny drift in the fix counts as a new location.
        return location.getLongitude() == latLng.longitude && location.getLatitude() == latLng.latitude;
    }

    private void restoreSelectedPinIcon() {
        if (selectedPin != null) {
            resetPinIcon(selectedPin);
        }
    }

    /**
     * selectedPin is cleared even when the renderer has no marker for the pin.
     */
    public final void resetPinIcon(MapPin mapPin) {
        if (mapPin != null) {
            Marker marker = clusterRenderer.getMarker(mapPin);
            if (marker != null) {
                marker.setIcon(mapPin.getDefaultIcon());
            }
            selectedPin = null;
        }
    }

    public final void clusterPins() {
        // Queued as a further job, so reclustering runs after the job that asked for it.
        uiQueue.enqueue(() -> clusterManager.g());
    }

    private void removeCurrentPin() {
        clusterManager.k(currentlyConnectedPin);
        currentlyConnectedPin = null;
        clusterPins();
    }

    public class ClusterClickListener implements ClusterManager.OnClusterClickListener<MapPin>,
            ClusterManager.OnClusterItemClickListener<MapPin> {
        private ClusterClickListener() {}

        @Override
        public boolean onClusterClick(com.google.maps.android.clustering.Cluster<MapPin> cluster) {
            final List<Cluster> clusters = new ArrayList<>();
            for (MapPin mapPin : cluster.getItems()) {
                // only set clusters that are displaying other clusters on the map and not
                // the currently connected pins
                if (mapPin.hasCluster()) {
                    clusters.add(mapPin.getCluster());
                }
            }
            presenter.setHistoryClusters(clusters);
            // Returning false leaves the click unconsumed.
            return false;
        }

        @Override
        public boolean onClusterItemClick(MapPin mapPin) {
            // The old selection's icon is restored before the new pin is selected.
            resetPinIcon(selectedPin);
            selectedPin = mapPin;
            selectedPin.select(presenter, clusterRenderer.getMarker(selectedPin));
            return false;
        }
    }
}
