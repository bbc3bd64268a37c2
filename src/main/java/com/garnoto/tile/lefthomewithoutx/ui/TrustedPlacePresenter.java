/*
 * Lets the user place a trusted place on a draggable map and save it. initialize attaches the view
 * and loads the stored place for the given id. onMapReady then centres the map on that place or on
 * the current location, and each selection sets currentLocation with a fixed accuracy.
 * saveTrustedPlace checks the network and the chosen location, then sends the update through the
 * manager; the result returns through the inner listener, which hides progress and shows the
 * outcome, and a success also re-runs the manager's init.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.keysmartalert.BaseTrustedPlaceEditorPresenter;
import com.garnoto.tile.keysmartalert.DraggableMapCallbackListener;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoderCreator;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.utils.NetworkUtils;

public class TrustedPlacePresenter extends BaseTrustedPlaceEditorPresenter<TrustedPlaceView> implements DraggableMapCallbackListener {

    /**
     * One listener instance is shared by every save call and routes results back to this
     * presenter's private handlers.
     */
    private TrustedPlaceCallbackListener callbackListener = new TrustedPlaceCallbackListener();
    private TrustedPlace trustedPlace;
    private TrustedPlaceManager trustedPlaceManager;
    /**
     * Null until a location is selected through onLocationSelected or moveMapTo; saveTrustedPlace
     * refuses to save while it is null.
     */
    private Location currentLocation;
    private LeftHomeWithoutXManager leftHomeWithoutXManager;
    private Context context;
    private String trustedPlaceId;

    public TrustedPlacePresenter(Context context,
                                 TrustedPlaceManager trustedPlaceManager,
                                 TileDraggableMapWithReverseGeocoder draggableMap,
                                 LeftHomeWithoutXManager leftHomeWithoutXManager) {
        super(context, draggableMap);
        this.context = context;
        this.trustedPlaceManager = trustedPlaceManager;
        this.leftHomeWithoutXManager = leftHomeWithoutXManager;
    }

    /**
     * Must be called before onMapReady, because trustedPlace decides where the map is centred. The
     * same id is used for the lookup here and as the id in the later update call.
     */
    public void initialize(TrustedPlaceView view, String trustedPlaceId, int mapId,
                           TextView autocompleteEdit,
                           TileDraggableMapWithReverseGeocoderCreator draggableMapCreator) {
        super.attachView(view, mapId, autocompleteEdit, draggableMapCreator);
        this.trustedPlace = trustedPlaceManager.getTrustedPlaceByType(trustedPlaceId);
        this.trustedPlaceId = trustedPlaceId;
    }

    public String getTrustedPlaceId() {
        return trustedPlaceId;
    }

    public void saveTrustedPlace(String name) {
        // Progress is shown before the checks, so each early return below has to hide it again.
        view.showProgress();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            onNoNetwork();
            return;
        }
        if (currentLocation == null) {
            view.hideProgress();
            view.showSaveFailed();
            return;
        }
        // Progress stays visible until callbackListener reports success, failure or error.
        trustedPlaceManager.updateTrustedPlace(trustedPlaceId, name, trustedPlaceId, currentLocation.getLatitude(),
                currentLocation.getLongitude(), currentLocation.getAccuracy(), callbackListener);
    }

    private void onSaveSucceeded() {
        view.hideProgress();
        view.showSaveSucceeded();
        // Called only on success; a failed save leaves the manager untouched.
        leftHomeWithoutXManager.init();
    }

    private void onSaveFailed() {
        view.hideProgress();
        view.showSaveFailed();
    }

    private void onNoNetwork() {
        view.hideProgress();
        view.showNoNetworkError();
    }

    @Override
    public void onMapReady() {
        super.onMapReady();
        if (trustedPlace != null) {
            LatLng latLng = new LatLng(trustedPlace.latitude, trustedPlace.longitude);
            moveMapTo(latLng);
        } else {
            // With no stored place, the map starts at the device location instead.
            draggableMap.moveToCurrentLocation();
        }
    }

    @Override
    public void onLocationSelected(LatLng latLng) {
        // A fresh Location is built each time from the map point, with a fixed accuracy of 150;
        // the same value is the radius of the accuracy circle drawn below.
        currentLocation = new Location("location");
        currentLocation.setLatitude(latLng.latitude);
        currentLocation.setLongitude(latLng.longitude);
        currentLocation.setAccuracy(150.0F);
        view.showLocationLoading();
        // The map takes floats, so the double coordinates are narrowed here.
        draggableMap.showAccuracyCircle((float) latLng.latitude, (float) latLng.longitude, 150.0F);
    }

    public void moveMapTo(LatLng latLng) {
        // 16 is the map zoom level
        draggableMap.setLocation((float) latLng.latitude, (float) latLng.longitude, 16);
        // Moving the map also counts as a selection, so a stored place loaded in onMapReady can be
        // saved without the user dragging the map.
        onLocationSelected(latLng);
    }

    private class TrustedPlaceCallbackListener implements GenericCallListener {

        @Override
        public void onSuccess() {
            onSaveSucceeded();
        }

        @Override
        public void onFailure() {
            onSaveFailed();
        }

        /**
         * An error is reported to the user as a missing network, the same as the pre-check in
         * saveTrustedPlace.
         */
        @Override
        public void onError() {
             onNoNetwork();
        }

    }
}
