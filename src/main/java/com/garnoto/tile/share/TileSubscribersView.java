/*
 * Callbacks the presenter makes into its view: a premium prompt, opening sharing, and the three
 * unshare outcomes.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tiles.Tile;

public interface TileSubscribersView extends BaseMvpView {

    void showPremiumModal();

    void openSharing(Tile tile);

    void onUnshareSuccess(String subscriberName);

    void onUnshareFailure();

    void onUnshareError();
}
