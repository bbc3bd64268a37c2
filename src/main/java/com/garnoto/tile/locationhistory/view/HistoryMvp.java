/*
 * View contract for the history screen, which shows and hides a loading indicator.
 */
package com.garnoto.tile.locationhistory.view;

import com.garnoto.tile.presenters.BaseMvpView;

public interface HistoryMvp {

    interface View extends BaseMvpView {

        void showLoadingIndicator();

        void hideLoadingIndicator();

    }

}
