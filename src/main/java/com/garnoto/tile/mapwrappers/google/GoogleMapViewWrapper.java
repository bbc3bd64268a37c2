/*
 * Owns a Google MapView, forwards the host's lifecycle calls to it, and stores the GoogleMap once
 * the asynchronous ready callback delivers it. A marker click listener may be set before or after
 * that moment: it is kept in a field and applied to the map by whichever of the two happens later.
 */
package com.garnoto.tile.mapwrappers.google;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.garnoto.tile.responsibilities.SetupMapCallbackListener;
import com.garnoto.tile.responsibilities.TileMap;

public class GoogleMapViewWrapper {
    public final MapView mapView;
    /**
     * Null until onMapReady has run; getTileMap and setOnMarkerClickListener2 both check it before
     * use.
     */
    public GoogleMap mMap;
    public GoogleMap.OnMarkerClickListener mMarkerClickListener;

    public GoogleMapViewWrapper(Context context){
        mapView = new MapView(context);
    }

    public TileMap getTileMap() {
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.setIndoorEnabled(false);
                mMap.setOnMarkerClickListener(mMarkerClickListener);
            }
        });

        // mMap is non-null here only if a callback has already stored the map; otherwise null is
        // returned.
        if (mMap != null) {
            return new GoogleMapWrapper(mMap);
        } else {
            return null;
        }
    }

    /**
     * Calls the listener straight away; it does not wait for the map to be ready.
     */
    public void invokeSetupCallback(SetupMapCallbackListener callback) {
        callback.onSetupMapReady();
    }

    public View getView() {
        return mapView;
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void setOnGenericMotionListener(View.OnGenericMotionListener onGenericMotionListener) {
        mapView.setOnGenericMotionListener(onGenericMotionListener);
    }

    public void setOnMarkerClickListener2(GoogleMap.OnMarkerClickListener markerClickListener) {
        mMarkerClickListener = markerClickListener;

        if (mMap != null) {
            mMap.setOnMarkerClickListener(markerClickListener);
        }
    }
}
