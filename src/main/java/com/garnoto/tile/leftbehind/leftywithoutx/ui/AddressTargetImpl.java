package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.mvpviews.SaveTrustedPlaceView;

import java.lang.ref.WeakReference;

/**
 * Forwards address updates to the trusted place screen. The screen is held weakly, so a pending
 * geocode does not keep a closed screen alive; updates after that are dropped.
 */
public class AddressTargetImpl implements AddressTarget {
    public final WeakReference<SaveTrustedPlaceView> view;

    public AddressTargetImpl(SaveTrustedPlaceView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Shows a known place's address.
     */
    public void setAddress(String address) {
        showPlaceNameError(address);
    }

    @Override
    public void showPlaceNameError(String placeName) {
        SaveTrustedPlaceView saveTrustedPlaceView = view.get();
        if (saveTrustedPlaceView != null) {
            saveTrustedPlaceView.showPlaceNameError(placeName);
        }
    }

    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        SaveTrustedPlaceView saveTrustedPlaceView = view.get();
        if (saveTrustedPlaceView != null) {
            saveTrustedPlaceView.setSaveButtonEnabled(enabled);
        }
    }
}
