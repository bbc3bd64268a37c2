/*
 * Map setup happens on run, not at construction. The presenter, loading text and creator are fixed
 * when the runnable is built, but the presenter's address target, geocoder listener and map are
 * read only when run executes.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.searchaddress.TileMapReverseGeocoderListener;
import com.garnoto.tile.searchaddress.TileMapWithReverseGeocoderCreator;

/**
 * Sets up the presenter's map for reverse geocoding with the loading text, using the creator
 * supplied at construction.
 */
public final class TrustedPlaceGeocodeRunnable implements Runnable {
    public final String loadingText;
    public final TileMapWithReverseGeocoderCreator geocoderCreator;
    public final LeftYTrustedPlacePresenter presenter;

    public TrustedPlaceGeocodeRunnable(LeftYTrustedPlacePresenter presenter, String loadingText, TileMapWithReverseGeocoderCreator geocoderCreator) {
        this.presenter = presenter;
        this.loadingText = loadingText;
        this.geocoderCreator = geocoderCreator;
    }

    @Override
    public final void run() {
        LeftYTrustedPlacePresenter presenter = this.presenter;
        AddressTargetImpl addressTarget = presenter.addressTarget;
        TileMapReverseGeocoderListener reverseGeocoderListener = presenter.geocoderListener;
        // Those presenter fields must be set before run, since they are read here and passed
        // straight to init with no null check.
        presenter.mapWithGeocoder.init(addressTarget, this.loadingText, reverseGeocoderListener, this.geocoderCreator);
    }
}
