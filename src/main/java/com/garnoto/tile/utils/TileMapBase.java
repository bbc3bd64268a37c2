/*
 * Draws each tile's last known location on a map as a precision circle with a marker. It can add
 * trusted-place circles, and it moves the camera to the user or fits it around what was drawn.
 * onSetupMapReady marks the map ready, drops tiles the node cache reports as missing, hidden or
 * not activated, and then either draws through updateMapTiles or shows the no-locations view.
 * latLngLocations always mirrors what is on screen, which lets updateMapTiles skip redraws when
 * nothing moved. showRadius and setTileMapUi switch between a single radius circle and the full
 * tile view through the shared isRadiusShown flag.
 */
package com.garnoto.tile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.leftbehind.common.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.mapwrappers.google.GoogleMapViewWrapper;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.SetupMapCallbackListener;
import com.garnoto.tile.responsibilities.TileCircleOptions;
import com.garnoto.tile.responsibilities.TileLocationCameraUpdate;
import com.garnoto.tile.responsibilities.TileMap;
import com.garnoto.tile.responsibilities.TileMapOnInfoWindowClickListener;
import com.garnoto.tile.responsibilities.TileMarkerOptions;
import com.garnoto.tile.responsibilities.TileOnMapLoadedCallback;
import com.garnoto.tile.smartviews.TilesGoogleMapSmartView;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.android.data.table.TrustedPlace;
import com.pelsaza.android.log.TLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Subclasses only decide, through getShouldMoveToMyLocation, whether the camera should jump to the
 * user; all drawing and filtering is shared here.
 */
public abstract class TileMapBase extends FrameLayout implements SetupMapCallbackListener {

    /**
     * Tile id to drawn position and precision; it is cleared every time the map is cleared, so a
     * comparison against it tells whether incoming locations differ from what is shown.
     */
    public final Map<String, MapUtils.LatLngLocation> latLngLocations = new HashMap<>();

    public LeftHomeWithoutXFeatureManager leftHomeFeatureManager;
    public DefaultAssetDelegate assetDelegate;
    public TilesDelegate tilesDelegate;
    public LocationPersistor locationPersistor;
    public TrustedPlaceManager trustedPlaceManager;
    public TileLocationRepository tileLocationRepository;
    public NodeCache nodeCache;
    public Executor executor;

    /**
     * Not filled by the injector; onSetupMapReady logs and draws nothing while its TileMap is
     * null.
     */
    public GoogleMapViewWrapper googleMap;

    /**
     * Set through setViewNoLocations; it has to be set before onSetupMapReady reaches its
     * visibility branches, which dereference it.
     */
    public View noLocationsView;

    public TileMapOnInfoWindowClickListener infoWindowClickListener;
    /**
     * Passed to setMyLocationEnabled on every redraw; initInjection starts it at true.
     */
    public boolean infoWindowsEnabled;

    /**
     * Combined with tilesDelegate.shouldFitBoundsOnce in fitMapOnLayout; when both are true, later
     * redraws leave the camera where the first fit put it.
     */
    public boolean fitBoundsOnlyOnce;
    /**
     * Gates refreshIfReady, setTileMapUi and showRadius, so none of them touch the map before the
     * first onSetupMapReady.
     */
    public boolean mapReady;
    public boolean fitBoundsOnLayout;
    /**
     * Makes moveToMyLocation run at most once through updateMapTiles, whichever of its branches is
     * taken.
     */
    public boolean movedToMyLocation;
    /**
     * Empty until loadTrustedPlacesInBackground replaces it, so earlier redraws add no
     * trusted-place circles.
     */
    public List<TrustedPlace> trustedPlaces = new ArrayList();
    /**
     * While true, updateMapTiles only reapplies the listeners and returns, leaving the radius
     * circle from showRadius untouched.
     */
    public boolean isRadiusShown;


    public abstract boolean getShouldMoveToMyLocation();

    public TileMapBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    /**
     * Runs from the constructor, so the flags are reset before the component injects the
     * dependency fields that every later map callback reads.
     */
    public final void initInjection() {
        mapReady = false;
        infoWindowsEnabled = true;
        DiApplication.component.inject(this);
    }

    private void fetchTrustedPlaces() {
        // Replaces the list reference in one assignment; it runs on the executor, not on the
        // caller's thread.
        trustedPlaces = trustedPlaceManager.getTrustedPlaces();
    }

    @Override
    public void onSetupMapReady() {
        mapReady = true;

        // Each call works on a fresh copy of the repository list, so removing filtered entries
        // with the iterator leaves the repository's own list unchanged.
        if (googleMap.getTileMap() != null) {
            Collection<TileLocation> tileLocations = new ArrayList<>(tileLocationRepository.getTileLocations());
            for (Iterator<TileLocation> iterator = tileLocations.iterator(); iterator.hasNext(); ) {
                final TileLocation tileLocation = iterator.next();
                final Node node = nodeCache.getTileById(tileLocation.getTileId());
                // A tile is dropped when the cache has no node for it, the node is not visible, or
                // its status is anything other than ACTIVATED.
                if (node == null || !node.getVisible1() || node.getStatus() != Node.Status.ACTIVATED) {
                    iterator.remove();
                }
            }

            // If any remaining location is valid, it is drawn. With none valid but the user owning
            // tiles, an empty list still goes to updateMapTiles so the camera can move to the
            // user. A non-empty list whose entries are all invalid shows the no-locations view
            // instead; for example, two tiles with unusable coordinates give a visible view. A
            // user with no tiles gets a hidden view and no drawing.
            final boolean hasTileLocations = hasAnyLocatedTile(tileLocations);
            if (hasTileLocations) {
                noLocationsView.setVisibility(GONE);
                updateMapTiles(tileLocations, googleMap.getTileMap());
            } else {
                final boolean userHasTiles = tilesDelegate.hasTiles();
                if (userHasTiles) {
                    if (tileLocations.isEmpty()) {
                        noLocationsView.setVisibility(GONE);
                        // We want to update the map to show users location if moveToLocation true
                        updateMapTiles(tileLocations, googleMap.getTileMap());

                    } else {
                        noLocationsView.setVisibility(VISIBLE);
                    }
                } else {
                    noLocationsView.setVisibility(GONE);
                }
            }
        } else {
            TLog.d(TilesGoogleMapSmartView.TAG, "google map is null");
        }
    }

    /**
     * Builds a tile-id keyed map of the new positions, where a duplicate tile id keeps its last
     * entry, and reports a change when MapUtils.getChangedLocations finds any difference from
     * latLngLocations.
     */
    public final boolean hasLocationChanges(Collection<TileLocation> newLocations) {
        final Map<String, MapUtils.LatLngLocation> newLatLngLocations = new HashMap<>();
        for (TileLocation tileLocation : newLocations) {
            LatLng latLng = new LatLng(tileLocation.getLatitude(), tileLocation.getLongitude());
            MapUtils.LatLngLocation latLngLocation = new MapUtils.LatLngLocation(latLng, tileLocation.getPrecision());
            newLatLngLocations.put(tileLocation.getTileId(), latLngLocation);
        }

        final Map<String, MapUtils.LatLngLocation> changedLocations = MapUtils.getChangedLocations(latLngLocations, newLatLngLocations);
        return !changedLocations.isEmpty();
    }

    /**
     * Returns true at the first location that passes LocationUtils.isValidLocation; an empty
     * collection gives false.
     */
    public final boolean hasAnyLocatedTile(Collection<TileLocation> tileLocations) {
        boolean isAllSet = false;
        for (TileLocation tileLocation : tileLocations) {
            if (LocationUtils.isValidLocation(tileLocation)) {
                isAllSet = true;
                break;
            }
        }
        return isAllSet;
    }

    /**
     * The listeners are reapplied on every call, even in radius mode. A redraw happens whenever
     * the left-home feature is on, because trusted places may need drawing; otherwise it needs a
     * non-empty list that differs from the last draw. For example, the same three positions as
     * before with the feature off give no clear, and only the one-time camera move runs.
     */
    public final void updateMapTiles(Collection<TileLocation> tileLocations, TileMap map) {
        map.setInfoWindowClickListener(getContext(), infoWindowClickListener);
        map.setMyLocationEnabled(getContext(), infoWindowsEnabled);
        if(isRadiusShown){
            return;
        }
        boolean isLeftHomeEnabled = leftHomeFeatureManager.isFeatureEnabled();
        if (isLeftHomeEnabled || (tileLocations.size() > 0 && hasLocationChanges(tileLocations))) {
            // The map and latLngLocations are cleared together, so addTileLocations rebuilds the
            // cache from exactly what it draws.
            map.clear();
            latLngLocations.clear();
            List<LatLng> updatedLatLngList = new ArrayList<>();
            addTileLocations(tileLocations, updatedLatLngList, map);
            if (isLeftHomeEnabled){
                addTrustedPlaceCircles(updatedLatLngList,map);
            }
            if (!movedToMyLocation && getShouldMoveToMyLocation()) {
                movedToMyLocation = true;
                moveToMyLocation(map);
            }

            // Once fitMapOnLayout has set fitBoundsOnLayout to true, later redraws no longer refit
            // the camera.
            if (!fitBoundsOnLayout) {
                fitMapOnLayout(updatedLatLngList, map);
            }
        } else {
            TLog.j(TilesGoogleMapSmartView.TAG, "no tiles to show");
            if (!movedToMyLocation && getShouldMoveToMyLocation()) {
                movedToMyLocation = true;
                moveToMyLocation(map);
            }
        }
    }

    /**
     * Invalid locations are skipped entirely, with no cache entry, circle or marker. Each valid
     * one adds its centre plus 30 points around its precision circle to the bounds list, so
     * fitting covers the whole accuracy area and not just the centre. The circle is always drawn,
     * but the marker only when the node cache knows the tile.
     */
    public final void addTileLocations(Collection<TileLocation> tileLocations, List<LatLng> updatedLatLngList, TileMap map) {
        final int fillColor = ViewUtils.getColor(getContext(), R.color.map_circle_fill);
        final int strokeColor = ViewUtils.getColor(getContext(), R.color.map_circle_stroke);
        final float strokeWidth = getResources().getDimensionPixelSize(R.dimen.tile_map_circle_stroke_width);

        for (TileLocation tileLocation : tileLocations) {
            if (LocationUtils.isValidLocation(tileLocation)) {
                final double latitude = tileLocation.getLatitude();
                final double longitude = tileLocation.getLongitude();
                final LatLng latLng = new LatLng(latitude, longitude);

                latLngLocations.put(tileLocation.getTileId(), new MapUtils.LatLngLocation(latLng, tileLocation.getPrecision()));

                updatedLatLngList.add(latLng);
                updatedLatLngList.addAll(MapUtils.getCirclePoints(latLng, tileLocation.getPrecision(), 30));

                map.addCircle(createTileCircleOptions(fillColor, strokeColor, strokeWidth, tileLocation));

                final Tile tile = nodeCache.getTileById(tileLocation.getTileId());
                if (tile == null) continue;

                try {
                    map.addMarker(createTileMarkerOptions(tile, tileLocation));
                } catch (NullPointerException npe)  {
                    Toast.makeText(getContext(), R.string.could_not_set_up_map, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The returned options read from tile and tileLocation only when the map asks for them; the
     * marker's visibility comes from isPhoneTileType.
     */
    public final TileMarkerOptions createTileMarkerOptions(Tile tile, TileLocation tileLocation) {
        return new TileMarkerOptions() {
            @Override
            public double getLatitude() {
                return tileLocation.getLatitude();
            }

            @Override
            public double getLongitude() {
                return tileLocation.getLongitude();
            }

            @Override
            public String getTitle() {
                return tile.getName();
            }

            @Override
            public boolean isVisible() {
                return tile.isPhoneTileType();
            }

            @Override
            public DefaultAssetDelegate getAsset() {
                return assetDelegate;
            }

            @Override
            public String getProductCode() {
                return tile.getProductCode();
            }
        };
    }

    /**
     * The circle radius is the location's precision; the colours and stroke width are resolved
     * once per addTileLocations call and shared by all of its circles.
     */
    public final TileCircleOptions createTileCircleOptions(int fillColor, int strokeColor, float strokeWidth, TileLocation tileLocation) {
        return new TileCircleOptions() {
            @Override
            public double getLatitude() {
                return tileLocation.getLatitude();
            }

            @Override
            public double getLongitude() {
                return tileLocation.getLongitude();
            }

            @Override
            public double getRadius() {
                return tileLocation.getPrecision();
            }

            @Override
            public int getFillColor() {
                return fillColor;
            }

            @Override
            public int getStrokeColor() {
                return strokeColor;
            }

            @Override
            public float getStrokeWidth() {
                return strokeWidth;
            }
        };
    }

    /**
     * Looks first for the persisted last location, then for the map's last known location, and
     * last falls back to a fixed point at zoom 3; a found location gets zoom 18. The values are
     * copied into final locals because the anonymous camera update captures them.
     */
    public final void moveToMyLocation(TileMap map) {
        LatLng latLng = LocationUtils.toLatLng(locationPersistor.getLastLocation());
        if (latLng == null) {
            latLng = LocationUtils.toLatLng(map.getLastKnownLocation(getContext()));
        }
        float zoomLevel = 18f;
        if (latLng == null) {
            // If no location is found, fall back to a fixed default view
            latLng = new LatLng(41.850033, -87.6500523);
            zoomLevel = 3f;
        }

        try {
            final LatLng target = latLng;
            final float zoomLevel2 = zoomLevel;
            map.moveCamera(new TileLocationCameraUpdate() {
                @Override
                public double getLatitude() {
                    return target.latitude;
                }

                @Override
                public double getLongitude() {
                    return target.longitude;
                }

                @Override
                public float getZoomLevel() {
                    return zoomLevel2;
                }
            });
        } catch (NullPointerException npe)  {
            Toast.makeText(getContext(), R.string.could_not_set_up_map, Toast.LENGTH_LONG).show();
        }
    }

    public final void fitMapOnLayout(final List<LatLng> latLngList, final TileMap map) {
        final int padding = getResources().getDimensionPixelSize(R.dimen.tiles_multiple_tiles_map_padding);
        TLog.i(TilesGoogleMapSmartView.TAG, "location moved");
        // Computed before the listener is registered, so a redraw that comes before layout already
        // sees whether fitting is locked.
        fitBoundsOnLayout = tilesDelegate.shouldFitBoundsOnce() && fitBoundsOnlyOnce;
        // Waits for the next layout pass, then defers until the map has loaded before handing the
        // points and padding to addPolyline. The listener removes itself, so each call fits at
        // most once.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        measure(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
                        map.setOnMapLoadedListener(new TileOnMapLoadedCallback() {
                            @Override
                            public void onMapLoaded() {
                                map.addPolyline(latLngList, padding, locationPersistor);
                            }
                        });
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    public void loadTrustedPlacesInBackground() {
        // Fetched results reach the map only on a later redraw while the left-home feature is
        // enabled.
        executor.execute(() -> fetchTrustedPlaces());
    }

    /**
     * Reruns the whole filter-and-draw pipeline, but only after onSetupMapReady has run at least
     * once.
     */
    public void refreshIfReady() {
        if (mapReady) {
            onSetupMapReady();
        }
    }

    public void setInfoWindowClickListener(TileMapOnInfoWindowClickListener infoWindowClickListener) {
        this.infoWindowClickListener = infoWindowClickListener;
    }

    public void setViewNoLocations(View groupNoLocations) {
        noLocationsView = groupNoLocations;
    }

    /**
     * Leaves radius mode and always redraws from the repository. Unlike onSetupMapReady, it
     * applies no node-cache visibility or status filter and no change check. It passes the bounds
     * straight to addPolyline without waiting for layout or map load.
     */
    public void setTileMapUi(TileMap map) {
        if (mapReady) {
            isRadiusShown = false;
            map.setInfoWindowClickListener(getContext(), infoWindowClickListener);
            map.setMyLocationEnabled(getContext(), infoWindowsEnabled);
            map.clear();
            latLngLocations.clear();
            List<TileLocation> tileLocations = tileLocationRepository.getTileLocations();
            List<LatLng> updatedLatLongs = new ArrayList<>();
            addTileLocations(tileLocations, updatedLatLongs, map);
            final int padding = getResources().getDimensionPixelSize(R.dimen.tiles_multiple_tiles_map_padding);
            map.addPolyline(updatedLatLongs, padding, locationPersistor);
        }
    }

    public void showRadius(double latitude,double longitude,double radius,TileMap map) {
        if (mapReady) {
            // Set first so that later updateMapTiles calls return early and keep this single
            // circle on screen.
            isRadiusShown = true;
            map.setInfoWindowClickListener(getContext(), infoWindowClickListener);
            map.setMyLocationEnabled(getContext(), infoWindowsEnabled);
            map.clear();
            latLngLocations.clear();
            List<LatLng> updatedLatLongs = new ArrayList<>();
            final LatLng latLng = new LatLng(latitude, longitude);
            updatedLatLongs.add(new LatLng(latitude, longitude));
            // The centre plus 30 edge points let the bounds cover the full radius, as
            // addTileLocations does for tile circles.
            updatedLatLongs.addAll(MapUtils.getCirclePoints(latLng, radius, 30));
            map.addCircle(new TileCircleOptions() {
                @Override
                public double getLatitude() {
                    return latitude;
                }

                @Override
                public double getLongitude() {
                    return longitude;
                }

                @Override
                public double getRadius() {
                    return radius;
                }

                @Override
                public int getFillColor() {
                    return ViewUtils.getColor(getContext(), R.color.map_radius_circle_fill);
                }

                @Override
                public int getStrokeColor() {
                    return ViewUtils.getColor(getContext(), R.color.map_radius_stroke);
                }

                @Override
                public float getStrokeWidth() {
                    return getResources().getDimensionPixelSize(R.dimen.community_map_circle_stroke_width);
                }
            });
            // Padding is 15% of the smaller view dimension; for example, a 1080 by 1920 view gives
            // (int)(1080 * 0.15) = 162 pixels.
            int padding = (int)(Math.min(getHeight(),getWidth())*0.15);
            map.addPolyline(updatedLatLongs, padding, locationPersistor);
        }
    }

    /**
     * Adds one circle per entry in the current trustedPlaces list, and nothing when that list is
     * empty. Each place also contributes its centre and 30 edge points to the bounds used by
     * fitMapOnLayout.
     */
    public final void addTrustedPlaceCircles(List<LatLng> updatedLatLngList,TileMap map) {
        final float strokeWidth = getResources().getDimensionPixelSize(R.dimen.tile_map_circle_stroke_width);
        for (TrustedPlace trustedPlace : trustedPlaces) {
            final double latitude = trustedPlace.getLatitude();
            final double longitude = trustedPlace.getLongitude();
            final LatLng latLng = new LatLng(latitude, longitude);

            updatedLatLngList.add(latLng);
            updatedLatLngList.addAll(MapUtils.getCirclePoints(latLng, trustedPlace.getRadius(), 30));

            map.addCircle(new TileCircleOptions() {
                @Override
                public double getLatitude() {
                    return latitude;
                }

                @Override
                public double getLongitude() {
                    return longitude;
                }

                @Override
                public double getRadius() {
                    return trustedPlace.getRadius();
                }

                @Override
                public int getFillColor() {
                    return ViewUtils.getColor(getContext(), R.color.opacity_base_green);
                }

                @Override
                public int getStrokeColor() {
                    return ViewUtils.getColor(getContext(), R.color.base_black);
                }

                @Override
                public float getStrokeWidth() {
                    return strokeWidth;
                }
            });
        }
    }
}
