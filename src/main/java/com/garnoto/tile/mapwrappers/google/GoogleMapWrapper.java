/*
 * Adapts a GoogleMap to the app's TileMap interface, turning the app's option and update objects
 * into Google Maps calls through MapUtils and the Google option classes. Calls that touch location
 * are guarded by a LocationUtils permission check and do nothing, or return null, without it. Each
 * marker is tied to its option object so that an icon that loads later can still reach it.
 */
package com.garnoto.tile.mapwrappers.google;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.responsibilities.TileCircleOptions;
import com.garnoto.tile.responsibilities.TileLocationCameraUpdate;
import com.garnoto.tile.responsibilities.TileMap;
import com.garnoto.tile.responsibilities.TileMapOnInfoWindowClickListener;
import com.garnoto.tile.responsibilities.TileMarkerOptions;
import com.garnoto.tile.responsibilities.TileOnMapLoadedCallback;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.MapUtils;

import java.util.List;

public class GoogleMapWrapper implements TileMap {

    public final GoogleMap googleMap;

    public GoogleMapWrapper(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }
    @Override
    public void setMyLocationEnabled(Context context, boolean enabled) {
        // The Maps call throws a SecurityException without location permission, so the change is
        // skipped instead; the location button follows the same flag.
        if (LocationUtils.hasLocationPermission(context)) {
            googleMap.setMyLocationEnabled(enabled);
            googleMap.getUiSettings().setMyLocationButtonEnabled(enabled);
        }
    }

    @Override
    public void setInfoWindowClickListener(Context context, final TileMapOnInfoWindowClickListener listener) {
        // The listener is only installed when location permission is granted; the Marker is passed
        // through unchanged.
        if (LocationUtils.hasLocationPermission(context)) {
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    listener.onInfoWindowClick(marker);
                }
            });
        }
    }

    @Override
    public void setOnMapLoadedListener(final TileOnMapLoadedCallback callback) {
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                callback.onMapLoaded();
            }
        });
    }

    @Override
    public Location getLastKnownLocation(Context context) {
        if (LocationUtils.hasLocationPermission(context)) {
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Passing false lets getBestProvider pick a disabled provider too, so the location may
            // come from a provider that is currently off.
            String provider = locationManager.getBestProvider(criteria, false);
            return  locationManager.getLastKnownLocation(provider);
        }
        return null;
    }

    @Override
    public void moveCamera(TileLocationCameraUpdate update) {
        CameraUpdate cameraUpdate = MapUtils.createCameraUpdate(update.getLatitude(), update.getLongitude(),
                update.getZoomLevel());
        // MapUtils may return null for an update it cannot build; the camera then stays where it
        // is.
        if (cameraUpdate != null) {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void addPolyline(List<LatLng> latLngList, int padding, LocationPersistor locationPersistor) {
        // Animates the camera to bounds that MapUtils derives from the points, the padding and the
        // persisted location; a null update leaves the camera unchanged.
        CameraUpdate cameraUpdate = MapUtils.createBoundsCameraUpdate(latLngList, padding, locationPersistor);
        if (cameraUpdate != null) {
            googleMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void clear() {
        googleMap.clear();
    }

    @Override
    public void addCircle(TileCircleOptions tileCircleOptions) {
        googleMap.addCircle(new GoogleCircleOptions(tileCircleOptions).getCircleOptions());
    }

    @Override
    public void addMarker(TileMarkerOptions tileMarkerOptions) {
        // Building the options starts the icon load, so a callback may fire before the marker
        // exists; it then updates only the MarkerOptions used below, and the marker field set next
        // lets later callbacks update the live marker.
        GoogleTileMarkerOptions googleTileMarkerOptions = new GoogleTileMarkerOptions(tileMarkerOptions);
        googleTileMarkerOptions.marker = googleMap.addMarker(googleTileMarkerOptions.getMarkerOptions());
        // The tag keeps the options, the icon's target, which Picasso holds only weakly, alive with
        // the marker until the icon loads.
        if (googleTileMarkerOptions.marker != null) {
            googleTileMarkerOptions.marker.setTag(googleTileMarkerOptions);
        }
    }
}
