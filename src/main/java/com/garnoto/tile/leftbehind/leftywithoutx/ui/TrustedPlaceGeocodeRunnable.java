package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.searchaddress.TileMapReverseGeocoderListener;
import com.garnoto.tile.searchaddress.TileMapWithReverseGeocoderCreator;

/**
 * Runs one geocode of the captured address through the presenter's map, using the creator supplied
 * at construction.
 */
public final class TrustedPlaceGeocodeRunnable implements Runnable {
    public final String address;
    public final TileMapWithReverseGeocoderCreator geocoderCreator;
    public final LeftYTrustedPlacePresenter presenter;

    public TrustedPlaceGeocodeRunnable(LeftYTrustedPlacePresenter leftYTrustedPlacePresenter, String str, TileMapWithReverseGeocoderCreator tileMapWithReverseGeocoderCreator) {
        this.presenter = leftYTrustedPlacePresenter;
        this.address = str;
        this.geocoderCreator = tileMapWithReverseGeocoderCreator;
    }

    @Override
    public final void run() {
        // Target and listener are read from the presenter when this runs, not when it is built, so
        // later reassignments of them apply.
        LeftYTrustedPlacePresenter leftYTrustedPlacePresenter = this.presenter;
        AddressTargetImpl addressTarget = leftYTrustedPlacePresenter.addressTarget;
        TileMapReverseGeocoderListener reverseGeocoderListener = leftYTrustedPlacePresenter.geocoderListener;
        leftYTrustedPlacePresenter.mapWithGeocoder.init(addressTarget, this.address, reverseGeocoderListener, this.geocoderCreator);
    }
}
