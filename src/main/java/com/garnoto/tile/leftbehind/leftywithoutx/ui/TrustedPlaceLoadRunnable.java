package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import com.garnoto.tile.mvpviews.SaveTrustedPlaceView;
import com.garnoto.tile.searchaddress.TileMapWithReverseGeocoderCreator;

/**
 * Runs on the presenter's executor: loads the trusted place being edited (null when adding one),
 * points the presenter's address target at the screen, then sets up the map on the presenter's
 * handler (TrustedPlaceGeocodeRunnable), since the map fragment must be added on the main thread.
 */
public final class TrustedPlaceLoadRunnable implements Runnable {
    public final LeftYTrustedPlacePresenter presenter;
    public final SaveTrustedPlaceView view;
    public final String trustedPlaceId;
    public final String loadingText;
    public final TileMapWithReverseGeocoderCreator geocoderCreator;

    public TrustedPlaceLoadRunnable(LeftYTrustedPlacePresenter presenter, SaveTrustedPlaceView view, String trustedPlaceId,
                                    String loadingText, TileMapWithReverseGeocoderCreator geocoderCreator) {
        this.presenter = presenter;
        this.view = view;
        this.trustedPlaceId = trustedPlaceId;
        this.loadingText = loadingText;
        this.geocoderCreator = geocoderCreator;
    }

    @Override
    public void run() {
        presenter.trustedPlace = presenter.trustedPlaceManager.getTrustedPlace(trustedPlaceId);
        presenter.addressTarget = new AddressTargetImpl(view);
        presenter.handler.post(new TrustedPlaceGeocodeRunnable(presenter, loadingText, geocoderCreator));
    }
}
