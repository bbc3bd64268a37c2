package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

/**
 * The screen that edits one trusted place: its address, the save progress and the save outcome.
 * TrustedPlacePresenter's save listener hides the progress on every outcome.
 */
public interface TrustedPlaceView {

    void showProgress();

    void hideProgress();

    void setAddress(String address);

    void setNextEnabled(boolean enabled);

    void showNoInternetError();

    void showSaveError();

    /**
     * Called once the place is saved, so the screen can store its alert choice for the place.
     */
    void saveAlertSettings();
}
