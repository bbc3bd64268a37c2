/*
 * Callbacks for the transfer flow: a loading state, then either the token or an error.
 */
package com.garnoto.tile.transfertile;

import com.garnoto.tile.presenters.BaseMvpView;

public interface TransferTileView extends BaseMvpView {

    void showLoading();

    void onTransferTokenReceived(String postData);

    void showTransferError();
}
