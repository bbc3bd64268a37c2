/*
 * Display callbacks that TrustedPlacePresenter uses for save progress, save outcome, network
 * errors and location loading.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.presenters.BaseMvpView;

interface TrustedPlaceView extends BaseMvpView {

    void showNoNetworkError();

    void showProgress();

    void hideProgress();

    void showSaveSucceeded();

    void showSaveFailed();

    void showLocationLoading();
}
