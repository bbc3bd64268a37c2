/*
 * View callbacks for progress, a failed request, and a network error.
 */
package com.garnoto.tile.hiddentile;

import com.garnoto.tile.presenters.BaseMvpView;

public interface HiddenTileView extends BaseMvpView {

    void showProgress();

    void hideProgress();

    void showFailure();

    void showNetworkError();
}
