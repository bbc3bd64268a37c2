/*
 * Drives a map on which the user taps to choose a location. Each tap notifies the listener,
 * reverse-geocodes the point into a text view and moves a single marker there. init must run
 * first: it stores the listener weakly, builds the geo target that writes to the hint view,
 * creates the map wrapper, and hands itself to the creator along with the map id. Methods that
 * touch the map, such as placeMarker, setLocation and showAccuracyCircle, need onMapReady to have
 * supplied the GoogleMap, because the wrapper calls it directly.
 */
package com.garnoto.tile.keysmartalert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.lang.ref.WeakReference;

public class TileDraggableMapWithReverseGeocoder implements OnMapReadyCallback {

    public static final String TAG = "TileDraggableMapWithReverseGeocoder";

    private final Context context;

    /**
     * Held weakly so the map helper does not keep its listener alive; callbacks are skipped once
     * the listener has been collected.
     */
    private WeakReference<DraggableMapCallbackListener> listenerRef;
    private final GeoUtils geoUtils;
    private final GeocoderDelegate geocoderDelegate;

    private GeoTarget geoTarget;
    private GoogleMapsWrapper mapsWrapper;
    private Circle accuracyCircle;
    private Marker selectedMarker;
    private LocationPersistor locationPersistor;
    /**
     * showHint reads this builder each time it runs, so it always reflects the text appended in
     * setUp.
     */
    private StringBuilder hintText;


    public TileDraggableMapWithReverseGeocoder(Context context, GeocoderDelegate geocoderDelegate, GeoUtils geoUtils, LocationPersistor locationPersistor) {
        this.context = context;
        this.geocoderDelegate = geocoderDelegate;
        this.geoUtils = geoUtils;
        this.locationPersistor = locationPersistor;
    }

    public void init(int mapId, TextView hintView, String hintText, DraggableMapCallbackListener listener, TileDraggableMapWithReverseGeocoderCreator creator) {
        setUp(mapId, hintView, hintText, listener, creator);
    }

    private void setUp(int mapId, final TextView hintView, String hintText, DraggableMapCallbackListener listener, TileDraggableMapWithReverseGeocoderCreator creator) {
        listenerRef = new WeakReference<>(listener);
        // A new builder for each setUp means calling init again replaces the hint text instead of
        // adding to it.
        this.hintText = new StringBuilder();
        this.hintText.append(hintText);
        // The anonymous target captures hintView, so geocoding results go to the view passed to
        // the latest setUp call.
        geoTarget = new GeoTarget() {

            @Override
            public void showHint() {
                hintView.setHint(TileDraggableMapWithReverseGeocoder.this.hintText.toString());
            }

            @Override
            public void showUnknownAddress() {
                hintView.setText(R.string.unknown_address);
            }

            @Override
            public void showAddress(Address address) {
                hintView.setText(geoUtils.getAddressText(address));
            }
        };
        // Created before the hand-off to the creator, because onMapReady writes the map into this
        // wrapper.
        mapsWrapper = new GoogleMapsWrapper();
        creator.onGeocoderReady(mapId, this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map must be stored before configuring settings or adding the click listener, since
        // each of those calls reaches the GoogleMap through the wrapper.
        mapsWrapper.setMap(map);
        mapsWrapper.configureUiSettings();
        mapsWrapper.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Once the listener has been collected, taps are ignored entirely, so there is no
                // geocode and no marker either.
                if (listenerRef != null && listenerRef.get() != null) {
                    if (latLng != null) {
                        // The listener hears first (in the base presenter this clears the accuracy
                        // circle), then geocoding starts and the marker moves.
                        listenerRef.get().onLocationSelected(latLng);
                        updateLocation(latLng);
                    }
                }
            }
        });

        // The listener is told only after the map is stored and configured, so it may call map
        // methods from onMapReady.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onMapReady();
        }
    }

    public void placeMarker(float latitude, float longitude) {
        // Keeps at most one marker on the map, because the old one is removed before the new one
        // is added.
        removeMarker();
        selectedMarker = mapsWrapper.addMarker(MapUtils.createMarkerOptions(latitude, longitude));
    }

    /**
     * Unlike moveCamera, this also geocodes the point and places the marker; for example
     * setLocation(10f, 20f, 15) centres the camera there at zoom 15 and shows that point's
     * address.
     */
    public void setLocation(float latitude, float longitude, int zoomLevel) {
        mapsWrapper.moveCamera(MapUtils.createCameraUpdate(latitude, longitude, zoomLevel));
        updateLocation(new LatLng(latitude, longitude));
    }

    public void moveCamera(float latitude, float longitude, int zoomLevel) {
        mapsWrapper.moveCamera(MapUtils.createCameraUpdate(latitude, longitude, zoomLevel));
    }

    /**
     * Uses the last saved location at zoom 16; with nothing saved, the camera stays where it is
     * and nothing else changes.
     */
    public void moveToCurrentLocation() {
        Location location = locationPersistor.getLastLocation();
        if (location != null) {
            moveCamera((float) location.getLatitude(), (float) location.getLongitude(), 16);
        }
    }

    public void showAccuracyCircle(float latitude, float longitude, float radiusInMeters) {
        // Clearing first keeps at most one accuracy circle on the map.
        removeCircle();
        // Fill colour, stroke colour and stroke width come from resources, and the radius comes
        // from the caller in meters.
        CircleOptions circleOptions = MapUtils.createCircleOptions(
                latitude,
                longitude,
                radiusInMeters,
                ViewUtils.getColor(context, R.color.geofence_fill_color),
                ViewUtils.getColor(context, R.color.geofence_stroke_color),
                context.getResources().getDimension(R.dimen.geofence_stroke_width)
        );

        accuracyCircle = mapsWrapper.addCircle(circleOptions);
    }

    public void removeCircle() {
        if (accuracyCircle != null) {
            accuracyCircle.remove();
        }
    }

    private void removeMarker() {
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
    }

    /**
     * Geocoding is requested before the marker is placed; whichever geoTarget method the delegate
     * calls then updates the hint view.
     */
    private void updateLocation(LatLng latLng) {
        geocoderDelegate.reverseGeocode(latLng.latitude, latLng.longitude, geoTarget);
        placeMarker((float) latLng.latitude, (float) latLng.longitude);
    }

    /**
     * Passes calls straight through to GoogleMap. Every method dereferences googleMap, which stays
     * null until setMap is called.
     */
    protected class GoogleMapsWrapper {
        private GoogleMap googleMap;

        public void setMap(GoogleMap map) {
            this.googleMap = map;
        }

        public void configureUiSettings() {
            // Zoom stays on while the toolbar, tilt and rotation are off, which keeps the map flat
            // and north-up for picking a point.
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setTiltGesturesEnabled(false);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            // The my-location layer is enabled only when fine location permission is already
            // granted, because enabling it without that permission throws a SecurityException.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }

            googleMap.setIndoorEnabled(false);
        }

        public void setOnMapClickListener(GoogleMap.OnMapClickListener onMapClickListener) {
            googleMap.setOnMapClickListener(onMapClickListener);
        }

        public void moveCamera(CameraUpdate cameraUpdate) {
            googleMap.moveCamera(cameraUpdate);
        }

        public Circle addCircle(CircleOptions circleOptions) {
            return googleMap.addCircle(circleOptions);
        }

        public Marker addMarker(MarkerOptions markerOptions) {
            return googleMap.addMarker(markerOptions);
        }
    }
}
