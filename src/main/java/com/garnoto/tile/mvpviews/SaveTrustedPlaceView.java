package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * The screen that edits a trusted place on a map (leftbehind LeftYWithoutXTrustedPlaceFragment):
 * it shows the place's address (or the geocoding progress text) and whether the place can be
 * saved. leftywithoutx/ui/AddressTargetImpl forwards the map's geocoding results here.
 */
public interface SaveTrustedPlaceView extends BaseMvpView {

    void showPlaceNameError(String placeName);

    void setSaveButtonEnabled(boolean enabled);
}
