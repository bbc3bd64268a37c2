/*
 * Operations that the retile explanation screen exposes to its presenter;
 * RetileExplanationFragment implements them.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.presenters.BaseMvpView;

public interface RetileExplanationView extends BaseMvpView {

    void navigateBack();

    void showDialog();

    void setRunningLowText(String text);

    void showRedirectOptions();

    void showRenewalMessage(String url);

    void finishScreen();

}
