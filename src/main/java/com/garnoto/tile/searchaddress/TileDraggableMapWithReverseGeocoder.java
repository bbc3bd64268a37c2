/*
 * Reverse-geocoding map that lets the user pan to choose a point. Each camera move marks the
 * camera as moved and disables the save button. When the camera goes idle, the new target goes to
 * the listener, and an address is requested only if a move happened since the last idle.
 */
package com.garnoto.tile.searchaddress;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.leftbehind.leftywithoutx.ui.AddressTarget;
import com.pelsaza.android.location.LocationProvider;

public class TileDraggableMapWithReverseGeocoder extends TileMapWithReverseGeocoder {

    /**
     * Shared by the move and idle callbacks. It keeps an idle event with no move before it from
     * requesting an address.
     */
    public boolean cameraMoved = false;

    public TileDraggableMapWithReverseGeocoder(Context appContext, GeocoderDelegate geocoderDelegate, GeoUtils geoUtils, LocationProvider locationProvider) {
        super(appContext, geocoderDelegate, geoUtils, locationProvider);
    }

    @Override
    public final void setupMapListeners() {
        mapsWrapper.map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng position = mapsWrapper.map.getCameraPosition().target;
                // Both the weak listener and the camera target are checked, so nothing is reported
                // or geocoded once the listener has been collected.
                if (listener != null && listener.get() != null && position != null) {
                    listener.get().onMapTargetChanged(position);
                    if (cameraMoved) {
                        // Reset before the request so that the next idle without movement does not
                        // geocode again. The result arrives through geoTarget.
                        cameraMoved = false;
                        geocoderDelegate.requestAddress(position.latitude, position.longitude, geoTarget);
                    }
                }
            }
        });

        mapsWrapper.map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                cameraMoved = true;
                AddressTarget addressTarget = TileDraggableMapWithReverseGeocoder.this.addressTarget.get();
                if (addressTarget != null) {
                    addressTarget.setSaveButtonEnabled(false);
                }
            }
        });
    }
}
