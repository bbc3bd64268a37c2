/*
 * Contract between ShareTilePresenter and its screen: showing each outcome, setting the entered
 * email, toggling the share button, launching the picker and share intent, and supplying a
 * Context.
 */
package com.garnoto.tile.share;

import android.content.Context;

import com.garnoto.tile.presenters.BaseMvpView;

public interface ShareTileView extends BaseMvpView {

    void showInvalidEmailError();

    void showSelfShareError();

    /**
     * Returns whether a picker was started; the presenter keeps this as its in-progress flag.
     */
    boolean launchContactPicker();

    void showShareSuccess();

    void showAlreadySharedError();

    void showShareFailure();

    void showGenericError();

    void showContactAlreadyAdded();

    void finishScreen();

    Context getViewContext();

    void setEnteredEmail(String emailAddress);

    void setRightButtonEnabled(boolean enabled);

    void shareViaIntent(String tileName, String shareLink);
}
