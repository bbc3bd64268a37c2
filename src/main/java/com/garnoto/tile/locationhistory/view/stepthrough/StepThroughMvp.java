/*
 * Declares the view contract for a step-through screen: a presenter toggles the loading and empty
 * states and pushes a location's coordinates, time, index and address to it.
 */
package com.garnoto.tile.locationhistory.view.stepthrough;

import com.garnoto.tile.presenters.BaseMvpView;

public interface StepThroughMvp {
    interface View extends BaseMvpView {
        void showLoading();

        void hideLoading();

        void showEmptyState();

        void hideEmptyState();

        void showLocation(double lat, double lng);

        void showTime(String time);

        void showIndex(int index);

        void setAddress(String address);
    }
}
