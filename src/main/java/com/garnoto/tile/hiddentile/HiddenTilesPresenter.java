/*
 * Presenter that sends a tile's hidden flag through the tiles delegate and mirrors the request on
 * the view. Progress shows at the start and hides on every outcome, with failure and network error
 * reported separately.
 */
package com.garnoto.tile.hiddentile;

import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.TilesDelegate;

public class HiddenTilesPresenter extends BaseMvpPresenter<HiddenTileView> {

    private TilesDelegate tilesDelegate;

    public HiddenTilesPresenter(TilesDelegate tilesDelegate) {
        this.tilesDelegate = tilesDelegate;
    }

    public void setTileHidden(String tileId, boolean isHidden) {
        // Uses the attached view with no null check, both here and in each callback.
        view.showProgress();

        tilesDelegate.updateTileHidden(tileId, "", null, isHidden, new GenericCallListener() {

            @Override
            public void onSuccess() {
                view.hideProgress();
            }

            @Override
            public void onFailure() {
                view.hideProgress();
                view.showFailure();
            }

            @Override
            public void onError() {
                view.hideProgress();
                view.showNetworkError();
            }
        });
    }
}
