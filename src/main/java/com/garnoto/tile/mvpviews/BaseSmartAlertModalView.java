/*
 * View contract shared by the smart alert modals: it exposes a context and shows a text message.
 */
package com.garnoto.tile.mvpviews;

import android.content.Context;

import com.garnoto.tile.presenters.BaseMvpView;

public interface BaseSmartAlertModalView extends BaseMvpView {
    Context getViewContext();

    void showMessage(String message);
}
