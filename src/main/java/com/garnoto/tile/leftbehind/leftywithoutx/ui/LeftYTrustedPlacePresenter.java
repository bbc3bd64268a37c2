/*
 * Tracks the trusted place being edited and the point chosen on a draggable map, through a
 * reverse-geocoder listener. When the map is ready the listener moves the camera to the existing
 * place and fills the address target, or, with no place, to the last known device location; each
 * later target change rebuilds location. accuracy, and addressTarget whenever trustedPlace is set,
 * must be assigned before the map reports ready.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.mvpviews.SaveTrustedPlaceView;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.searchaddress.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.searchaddress.TileMapReverseGeocoderListener;
import com.garnoto.tile.searchaddress.TileMapWithReverseGeocoder;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.data.table.TrustedPlace;

import java.util.concurrent.Executor;

public class LeftYTrustedPlacePresenter extends BaseMvpPresenter<SaveTrustedPlaceView> {
  /**
   * Copied into every Location that updateLocation builds; it is 0 until assigned.
   */
  public float accuracy;
  
  public AddressTargetImpl addressTarget;
  
  public final TileMapReverseGeocoderListener geocoderListener = new TileMapReverseGeocoderListenerImpl();
  
  public final Executor executor;
  
  public final Handler handler;
  
  public Location location;
  
  public final TileDraggableMapWithReverseGeocoder mapWithGeocoder;
  
  public TrustedPlace trustedPlace;
  
  public final TrustedPlaceManager trustedPlaceManager;
  
  public LeftYTrustedPlacePresenter(TrustedPlaceManager trustedPlaceManager, TileDraggableMapWithReverseGeocoder mapWithGeocoder, Executor executor, Handler handler) {
    this.trustedPlaceManager = trustedPlaceManager;
    this.mapWithGeocoder = mapWithGeocoder;
    this.executor = executor;
    this.handler = handler;
  }
  
  /**
   * Replaces location with a new object on each call instead of mutating it, so earlier references
   * keep the old point.
   */
  public final void updateLocation(LatLng latLng) {
    // The string is only the Location provider name and carries no position.
    this.location = new Location("location");
    this.location.setLatitude(latLng.latitude);
    this.location.setLongitude(latLng.longitude);
    this.location.setAccuracy(this.accuracy);
  }
  
  public class TileMapReverseGeocoderListenerImpl implements TileMapReverseGeocoderListener {
    @Override
    public final void onSetupMapReady() {
      if (LeftYTrustedPlacePresenter.this.trustedPlace != null) {
        LatLng latLng = new LatLng(LeftYTrustedPlacePresenter.this.trustedPlace.getLatitude(), LeftYTrustedPlacePresenter.this.trustedPlace.getLongitude());
        LeftYTrustedPlacePresenter.this.updateLocation(latLng);
        // Narrowing to float means the camera center can differ slightly from location, which
        // keeps full double precision.
        float latitude = (float)latLng.latitude;
        float longitude = (float)latLng.longitude;
        TileMapWithReverseGeocoder.GoogleMapsWrapper mapsWrapper = LeftYTrustedPlacePresenter.this.mapWithGeocoder.mapsWrapper;
        if (mapsWrapper != null) {
          // Zoom level 16, and moveCamera jumps at once without animation.
          CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
          mapsWrapper.map.moveCamera(cameraUpdate);
        } 
        LeftYTrustedPlacePresenter.this.addressTarget.setAddress(LeftYTrustedPlacePresenter.this.trustedPlace.getAddress());
        // Save is enabled straight away, without waiting for a map target change.
        LeftYTrustedPlacePresenter.this.addressTarget.setSaveButtonEnabled(true);
      } else if (LeftYTrustedPlacePresenter.this.mapWithGeocoder.mapsWrapper != null) {
        Location location = LeftYTrustedPlacePresenter.this.mapWithGeocoder.locationProvider.getLastLocation();
        if (location != null) {
          float latitude = (float)location.getLatitude();
          float longitude = (float)location.getLongitude();
          TileMapWithReverseGeocoder.GoogleMapsWrapper mapsWrapper = LeftYTrustedPlacePresenter.this.mapWithGeocoder.mapsWrapper;
          if (mapsWrapper != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
            mapsWrapper.map.moveCamera(cameraUpdate);
          } 
        } 
      } 
    }
    
    @Override
    public final void onMapTargetChanged(LatLng latLng) {
      // Each target change overwrites location, so the most recent point wins.
      LeftYTrustedPlacePresenter.this.updateLocation(latLng);
    }
  }
}
