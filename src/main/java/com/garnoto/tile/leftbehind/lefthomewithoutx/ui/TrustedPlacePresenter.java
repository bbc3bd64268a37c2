package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.content.Context;
import android.location.Location;

import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.trustedplace.listeners.UpdateTrustedPlaceListener;

/**
 * Holds what a trusted-place screen edits (tile, place id, type, name and location) and saves it
 * through TrustedPlaceManager. The screen fills the fields and calls saveTrustedPlace with
 * saveListener; the listener reports the outcome back to the view.
 */
public class TrustedPlacePresenter<V extends TrustedPlaceView> {

    public final Context context;

    public final TrustedPlaceManager trustedPlaceManager;

    public V view;

    public String tileId;

    /**
     * Null while a new place is being added; set to the saved place's id once it is saved.
     */
    public String placeId;

    public String placeType;

    public String placeName;

    public Location location;

    public final UpdateTrustedPlaceListener saveListener = new UpdateTrustedPlaceListener() {
        @Override
        public void onTrustedPlaceUpdated(String trustedPlaceId) {
            placeId = trustedPlaceId;
        }

        @Override
        public void onSuccess() {
            if (view != null) {
                view.hideProgress();
                view.saveAlertSettings();
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError() {
            if (view != null) {
                view.hideProgress();
                view.showSaveError();
            }
        }
    };

    public TrustedPlacePresenter(Context context, TrustedPlaceManager trustedPlaceManager) {
        this.context = context;
        this.trustedPlaceManager = trustedPlaceManager;
    }
}
