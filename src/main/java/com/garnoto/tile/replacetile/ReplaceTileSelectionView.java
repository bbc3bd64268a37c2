package com.garnoto.tile.replacetile;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * Implemented by ReplaceTileSelectionFragment; the presenter and the adapter's rows route through
 * presenter.view.
 */
public interface ReplaceTileSelectionView extends BaseMvpView {

    void showAdapter(ReplaceTileSelectionAdapter adapter);

    void openNewTileBrandSelect();

    void openBrandSelectForTile(String tileId);

    void finishActivity();

    void showEditFailedError();

    void showInternetDownError();
}
