/*
 * Shows one tile's last known position on a MapView as an accuracy circle. newInstance packs the
 * tile id and display options into arguments that onCreate reads. refreshMap looks the tile up
 * again through the hosting BaseActivity, starts a spinner and asks whenMapReady for the
 * GoogleMap, which is fetched asynchronously and retried every 300 ms while it comes back null.
 * mapReadyListener redraws only when the tile's location differs from the one remembered in
 * tileLocations or a refresh was forced; once the map has loaded it fits the camera to the circle
 * and hides the spinner.
 */
package com.garnoto.tile.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class TileMapViewFragment extends BaseFragment {

    public static final String ARG_TILE_UUID = "ARG_TILE_UUID";
    private static final String EXTRA_ENABLE_GESTURES = "EXTRA_ENABLE_GESTURES";
    private static final String EXTRA_ENABLE_MY_LOCATION = "EXTRA_ENABLE_MY_LOCATION";
    private static final String EXTRA_CIRCLE_STROKE_WIDTH = "EXTRA_CIRCLE_STROKE_WIDTH";

    public static final String TAG = TileMapViewFragment.class.getName();

    /**
     * showZoom is stored as the gestures flag, which turns on both zoom gestures and the
     * camera-change listener in mapReadyListener.
     */
    public static TileMapViewFragment newInstance(String tileUuid, boolean showZoom, boolean showMyLocation, int circleStrokeWidth) {
        Bundle args = new Bundle();
        args.putString(ARG_TILE_UUID, tileUuid);
        args.putBoolean(EXTRA_ENABLE_GESTURES, showZoom);
        args.putBoolean(EXTRA_ENABLE_MY_LOCATION, showMyLocation);
        args.putInt(EXTRA_CIRCLE_STROKE_WIDTH, circleStrokeWidth);

        TileMapViewFragment fragment = new TileMapViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mapView) MapView mapView;
    @BindView(R.id.progress_bar_map) FrameLayout progressBarMap;
    @BindView(R.id.img_progress_spinner) ImageView imgProgressSpinner;

    @Inject LocationPersistor locationPersistor;
    @Inject PersistenceDelegate persistenceDelegate;
    @Inject RemoteControlStateMachineManager remoteControlManager;

    private GoogleMap googleMap;
    private boolean gesturesEnabled;
    private boolean myLocationEnabled;
    private Tile tile;
    private String tileUuid;

    private boolean ownTile;

    private ObjectAnimator progressAnimator;

    private Handler handler;
    /**
     * Maps tile id to the location last drawn. It holds at most one entry, and clearing it makes
     * the next draw compare against no previous location.
     */
    private Map<String, MapUtils.TileLocation> tileLocations = new HashMap<>();
    private boolean forceRefresh = false;
    private Runnable mapRetryRunnable;

    private Unbinder unbinder;
    private GoogleMapMovedListener cameraMovedListener;
    private AtomicBoolean cameraAnimated;
    private LatLng lastLatLng;

    // dimension resource id for the accuracy circle's stroke
    private int circleStrokeWidth;

    private GoogleMapAsyncCompatListener mapReadyListener = new GoogleMapAsyncCompatListener() {
        @Override
        public void onMapAvailable(final GoogleMap map) {
            // Drawing needs a map, an attached fragment, and either a changed location or
            // forceRefresh; otherwise the call only logs and leaves the map untouched.
            if (map != null && isAdded() && (isTileMoved(tile) || forceRefresh)) {

                final double latitude = tile.getLatitude();
                final double longitude = tile.getLongitude();
                final double horizontalAccuracy = tile.getHorizontalAccuracy();

                // The remembered location is replaced before drawing, so a later call with an
                // unchanged position is skipped unless forceRefresh is set again; forceRefresh
                // itself is reset here.
                tileLocations.clear();
                forceRefresh = false;
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(gesturesEnabled);
                if (myLocationEnabled) {
                    // Enabling the my-location layer throws SecurityException without location
                    // permission; the error is logged and the map is drawn without that layer.
                    try {
                        map.setMyLocationEnabled(true);
                    } catch (SecurityException e) {
                        MasterLog.e(TAG, "my location layer unavailable: " + e.getMessage());
                    }
                }

                final List<LatLng> latLngList = new ArrayList<>();
                final LatLng tileLatLng = new LatLng(latitude, longitude);
                lastLatLng = tileLatLng;
                tileLocations.put(tile.getId(), new MapUtils.TileLocation(tileLatLng, tile.getHorizontalAccuracy(), tile.getLocationTimestamp()));
                // Thirty points on the accuracy circle are kept for onMapLoaded, which fits the
                // camera to them so the whole circle is in view, not just its centre.
                latLngList.addAll(MapUtils.getCirclePoints(tileLatLng, horizontalAccuracy, 30));

                // only move the camera the first time the map is shown
                if (cameraAnimated != null && !cameraAnimated.getAndSet(true)) {
                    // getAndSet returns false only on its first call, so this instant move to zoom
                    // 18 happens once per fragment instance. Later redraws rely on the bounds
                    // update in onMapLoaded.
                    map.moveCamera(MapUtils.getCameraUpdate(latitude, longitude, 18.0F));
                }
                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        // The load callback can fire after the fragment has been detached, so it
                        // returns before touching resources or views.
                        if (!isAdded()) {
                            MasterLog.e(TAG, "OnMapLoaded: fragment no longer attached");
                            return;
                        }

                        stopProgressAnimation();
                        int padding = getCameraPadding(mapView);
                        CameraUpdate update = MapUtils.getBoundsCameraUpdate(latLngList, padding, locationPersistor);
                        // With a null update the camera stays where it was, but the spinner is
                        // stopped and hidden in both cases.
                        if (update == null) {
                            MasterLog.e(TAG, "OnMapLoaded: no valid camera update available");
                        } else {
                            MasterLog.v(TAG, "OnMapLoaded: animating map");
                            map.animateCamera(update);
                        }

                        progressBarMap.setVisibility(View.GONE);
                    }
                });

                if (gesturesEnabled) {
                    // After every camera change, reports whether the tile position is still inside
                    // the visible region; nothing is reported while no listener is set.
                    map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition cameraPosition) {
                            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
                            if (cameraMovedListener != null && bounds != null) {
                                cameraMovedListener.onVisibilityChanged(bounds.contains(tileLatLng));
                            }
                        }
                    });
                }

                // Removes the circle from the previous draw so the map shows a single accuracy
                // circle.
                map.clear();

                // connected, remotely active or own tiles get the connected stroke color
                map.addCircle(MapUtils.getCircleOptions(latitude, longitude, horizontalAccuracy,
                        ViewUtils.getColor(getContext(), R.color.tileMapTransparent),
                        (tile.isConnected() || remoteControlManager.isTileActive(tile.getId()) ? 1 : 0) != 0 || ownTile ? ViewUtils.getColor(getContext(), R.color.tileMapConnectedStroke)
                                : ViewUtils.getColor(getContext(), R.color.tileMapDisconnectedStroke),
                        getResources().getDimensionPixelSize(circleStrokeWidth)));
            } else {
                MasterLog.e(TAG, "google map is null or location didn't change or fragment is no longer added");
            }
        }

    };

    public interface GoogleMapAsyncCompatListener {
        void onMapAvailable(GoogleMap map);
    }


    public interface GoogleMapMovedListener {
        void onVisibilityChanged(boolean isContained);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tile is known here only if onCreate found it. In that case the map request starts as
        // soon as the view exists, and onViewCreated requests it again through refreshMap, which
        // also starts the spinner.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (mapView != null) {
            // MapView needs its host's lifecycle calls forwarded, starting with onCreate; the
            // overrides below forward onResume, onPause, onLowMemory, onSaveInstanceState and
            // onDestroy.
            mapView.onCreate(savedInstanceState);
        }
        if (tile != null) {
            whenMapReady(mapReadyListener);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);

        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            MasterLog.v(TAG, e.getMessage());
        }

        // getArguments() is read without a null check, so creating this fragment other than
        // through newInstance fails here.
        tileUuid = getArguments().getString(ARG_TILE_UUID);

        gesturesEnabled = getArguments().getBoolean(EXTRA_ENABLE_GESTURES);
        myLocationEnabled = getArguments().getBoolean(EXTRA_ENABLE_MY_LOCATION);
        circleStrokeWidth = getArguments().getInt(EXTRA_CIRCLE_STROKE_WIDTH);

        updateTile();
        // new Handler() binds to the Looper of the thread running onCreate; it must exist before
        // any map retry can be posted.
        handler = new Handler();

        cameraAnimated = new AtomicBoolean(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        if (mapRetryRunnable != null) {
            // A pending retry is dropped so it cannot run against a destroyed MapView.
            handler.removeCallbacks(mapRetryRunnable);
            mapRetryRunnable = null;
        }
        // Forgetting the map and the remembered location makes a recreated view fetch a new map
        // and redraw from scratch.
        googleMap = null;
        stopProgressAnimation();
        tileLocations.clear();
        if (mapView != null) {
            // mapView.onDestroy runs before unbinder.unbind because unbinding clears the bound
            // view fields, after which mapView would be null.
            mapView.onDestroy();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateTile() {
        // The cast requires the host to be a BaseActivity. With no activity attached, tile keeps
        // its previous value; if the lookup returns null, tile becomes null and ownTile is left as
        // it was.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            tile = activity.getTilesDelegate().getTileById(tileUuid);

            if (tile != null) {
                // True only when a non-empty own-tile id is stored and equals this tile's id; it
                // selects the connected stroke colour in mapReadyListener.
                ownTile = !TextUtils.isEmpty(persistenceDelegate.getOwnTileUuid()) &&
                        persistenceDelegate.getOwnTileUuid().equals(tile.getId());
            }
        }
    }

    public void refreshMap() {
        updateTile();
        // Without a tile there is nothing to draw, so neither the spinner nor a map request is
        // started.
        if (tile == null) {
            return;
        }

        MasterLog.v(TAG, "map=" + googleMap);
        startProgressAnimation();
        whenMapReady(mapReadyListener);
    }

    public void centerMap() {
        // Emptying the remembered location first makes isTileMoved compare against no previous
        // position.
        tileLocations.clear();
        refreshMap();
    }

    public void setCameraMovedListener(GoogleMapMovedListener listener) {
        this.cameraMovedListener = listener;
    }

    public void whenMapReady(final GoogleMapAsyncCompatListener listener) {
        // A cached map is handed to the listener synchronously on the caller's thread. Otherwise
        // the request is asynchronous, and with no mapView nothing happens and the listener is
        // never called.
        if (googleMap != null) {
            listener.onMapAvailable(googleMap);
        } else {
            if (mapView != null) {
                mapView.getMapAsync(new OnMapReadyCallback() {

                    @Override
                    public void onMapReady(GoogleMap map) {
                        googleMap = map;
                        if (googleMap != null) {
                            googleMap.setIndoorEnabled(false);
                            listener.onMapAvailable(googleMap);
                            if (mapRetryRunnable != null) {
                                handler.removeCallbacks(mapRetryRunnable);
                                mapRetryRunnable = null;
                            }
                        } else {
                            // Retries report to mapReadyListener, not to the listener passed to
                            // this call.
                            scheduleMapRetry();
                        }
                    }
                });
            }
        }
    }


    private void scheduleMapRetry() {
        // At most one retry is pending at a time; calls made while one is queued do nothing.
        if (mapRetryRunnable == null) {
            mapRetryRunnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared before fetching so that a null result inside this run can queue
                    // another retry, repeating every 300 ms until a map arrives.
                    mapRetryRunnable = null;
                    mapView.getMapAsync(new OnMapReadyCallback() {

                        @Override
                        public void onMapReady(GoogleMap map) {
                            googleMap = map;
                            if (googleMap != null) {
                                mapReadyListener.onMapAvailable(googleMap);
                            } else {
                                scheduleMapRetry();
                            }
                        }
                    });
                }
            };
            handler.postDelayed(mapRetryRunnable, 300);
        }
    }

    private int getCameraPadding(MapView mapView) {
        int padding = 0;
        if (mapView != null) {
            if (mapView.getHeight() > 0 && mapView.getWidth() > 0) {
                // A quarter of the shorter side, e.g. 150 px for an 800 by 600 view; 0 until the
                // view has been laid out.
                padding = Math.min(mapView.getHeight(), mapView.getWidth()) / 4;
            }
        }
        return padding;
    }

    private boolean isTileMoved(Tile tile) {
        if (tile == null) {
            return false;
        }

        // Wraps the current position, accuracy and timestamp in a one-entry map shaped like
        // tileLocations, and counts the tile as moved when MapUtils lists any changed entry.
        Map<String, MapUtils.TileLocation> updatedMap = new HashMap<>();
        LatLng updatedLatLng = new LatLng(tile.getLatitude(), tile.getLongitude());
        updatedMap.put(tile.getId(), new MapUtils.TileLocation(updatedLatLng, tile.getHorizontalAccuracy(), tile.getLocationTimestamp()));
        List<MapUtils.TileLocation> list = MapUtils.getChangedLocations(tileLocations, updatedMap);
        return !list.isEmpty();
    }

    protected void startProgressAnimation() {
        // Only one animator exists at a time; starting again while it spins is ignored.
        if (progressAnimator == null) {
            progressAnimator = ViewUtils.getRotationAnimator(imgProgressSpinner, 5000);
            // Repeats without end, restarting each cycle, until stopProgressAnimation cancels it
            // and nulls the field so a later start builds a fresh one.
            progressAnimator
                    .setRepeatCount(ValueAnimator.INFINITE);
            progressAnimator.setRepeatMode(ValueAnimator.RESTART);
            progressAnimator.start();
        }
    }

    protected void stopProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    /**
     * Setting true makes the next mapReadyListener run redraw even if the location is unchanged.
     * It takes effect only when a map request follows, e.g. via refreshMap, and it is reset after
     * that draw.
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
