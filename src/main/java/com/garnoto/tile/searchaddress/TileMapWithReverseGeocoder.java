/*
 * Base for an embedded map whose camera position is turned into an address. init creates the
 * shared state and the geocoding callback, places a SupportMapFragment in the host fragment's map
 * frame and requests the map. onMapReady then configures gestures and the location layer, lets the
 * subclass install its listeners, and tells the listener that setup is done. The listener and the
 * address target are held weakly.
 */
package com.garnoto.tile.searchaddress;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.AddressTarget;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.AddressTargetImpl;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment;
import com.pelsaza.android.location.LocationProvider;

import java.lang.ref.WeakReference;

public abstract class TileMapWithReverseGeocoder implements OnMapReadyCallback {

    public final GeocoderDelegate geocoderDelegate;
    public final GeoUtils geoUtils;
    public final ContextThemeWrapper themeContext;
    public final LocationProvider locationProvider;

    /**
     * Null until init; read only as text, by the geocoding callback.
     */
    public StringBuilder addressBuilder;
    public GeoTarget geoTarget;

    /**
     * Weak, so this object does not keep the listener or target alive; every use checks get() for
     * null.
     */
    public WeakReference<TileMapReverseGeocoderListener> listener;
    public WeakReference<AddressTarget> addressTarget;

    /**
     * Its map stays null until onMapReady, so listener setup must wait for that callback.
     */
    public GoogleMapsWrapper mapsWrapper;

    public TileMapWithReverseGeocoder(Context context, GeocoderDelegate geocoderDelegate, GeoUtils geoUtils, LocationProvider locationProvider) {
        // Wraps the given context with the app theme; it serves the permission check here and the
        // string lookup in the geocoding callback.
        this.themeContext = new ContextThemeWrapper(context, R.style.TileAppTheme);
        this.geocoderDelegate = geocoderDelegate;
        this.geoUtils = geoUtils;
        this.locationProvider = locationProvider;
    }

    /**
     * Must run before the map is ready, because onMapReady and the map listeners read the fields
     * set here. geocoderCreator must be a LeftYWithoutXTrustedPlaceFragment, or the cast throws.
     */
    public final void init(AddressTargetImpl addressTarget,
                     String backgroundDialogString,
                     TileMapReverseGeocoderListener listener,
                     TileMapWithReverseGeocoderCreator geocoderCreator) {

        this.addressBuilder = new StringBuilder();
        this.listener = new WeakReference<>(listener);
        this.addressBuilder.append(backgroundDialogString);

        this.addressTarget = new WeakReference<>(addressTarget);
        // Built before the map is requested, so it exists by the time subclass listeners pass it
        // to the delegate.
        this.geoTarget = new TileMapWithReverseGeocoder$1(this);

        this.mapsWrapper = new TileMapWithReverseGeocoder.GoogleMapsWrapper();
        // the creator is the hosting fragment
        Fragment hostFragment = (LeftYWithoutXTrustedPlaceFragment) geocoderCreator;
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        FragmentManager fragmentManager = hostFragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops whatever is already in the frame; commit is asynchronous, so the fragment
        // attaches later.
        fragmentTransaction.replace(R.id.frame_map, mapFragment, "SupportMapFragment");
        fragmentTransaction.commit();
        // onMapReady is called back on this object once the map is available.
        mapFragment.getMapAsync(this);
    }

    public abstract void setupMapListeners();

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first because setupMapListeners and the subclass callbacks read the map through
        // the wrapper.
        mapsWrapper.map = googleMap;
        mapsWrapper.map.getUiSettings().setZoomGesturesEnabled(true);
        mapsWrapper.map.getUiSettings().setMapToolbarEnabled(false);
        mapsWrapper.map.getUiSettings().setTiltGesturesEnabled(false);
        mapsWrapper.map.getUiSettings().setRotateGesturesEnabled(false);
        mapsWrapper.map.getUiSettings().setMyLocationButtonEnabled(true);

        // setMyLocationEnabled throws a SecurityException without location permission, so the
        // location layer is turned on only when the permission has been granted.
        if (ContextCompat.checkSelfPermission(themeContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mapsWrapper.map.setMyLocationEnabled(true);
        }

        this.mapsWrapper.map.setIndoorEnabled(false);
        // Listeners are in place before the owner is told that setup is ready.
        setupMapListeners();

        if (listener != null && listener.get() != null) {
            listener.get().onSetupMapReady();
        }
    }

    /**
     * Inner (non-static) class, so each wrapper holds a reference to its outer geocoder.
     */
    public class GoogleMapsWrapper {
        public GoogleMap map;
    }
}
