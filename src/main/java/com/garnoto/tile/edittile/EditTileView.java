/*
 * Lists what EditTilePresenter asks of the edit-tile screen: enabling controls, showing unlink,
 * hide and image-upload outcomes, and a confirm dialog whose callback starts the unlink.
 */
package com.garnoto.tile.edittile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpView;

public interface EditTileView extends BaseMvpView {
    void setTitle(int resId);

    /**
     * The view must invoke this callback when the user confirms; only then does the presenter send
     * the unlink request.
     */
    void showConfirmDialog(String tileName, MaterialDialog.SingleButtonCallback onDisassociateConfirmCallback);

    void showProgress();

    void hideProgress();

    void showDisassociateSuccess();

    void showServerError(String tileName);

    void showBluetoothError();

    void showPhoneDisassociateError();

    void showNotConnected(int resId, String tileName);

    void setEditEnabled(boolean isEnabled);

    void setDisassociateEnabled(boolean isEnabled);

    void showHidingProgress();

    void showHideFailed();

    void showHideNetworkError();

    void showHideSuccess();

    void setImageUpdateListener(GenericCallListener imageUpdateListener);

    void showImageUploadFailed();
}
