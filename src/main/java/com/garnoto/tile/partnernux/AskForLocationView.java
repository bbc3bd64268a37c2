/*
 * Callbacks the location presenter uses to report outcomes: skip, request permission, or access
 * granted.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.presenters.BaseMvpView;

interface AskForLocationView extends BaseMvpView {

    void skipClicked();

    void requestLocationPermission();

    void onLocationGranted();

}
