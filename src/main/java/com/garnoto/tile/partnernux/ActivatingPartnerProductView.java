/*
 * Contract the activation presenter drives: setters that take resource ids or visibility flags,
 * plus closeScreen to leave the flow.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.presenters.BaseMvpView;

interface ActivatingPartnerProductView extends BaseMvpView {

    void setTitle(int titleRes);

    void setProgressText(int progressTextRes);

    void setNotNowVisible(boolean isVisible);

    void setProgressVisible(boolean isVisible);

    void setBrandImage(int resId);

    void closeScreen();

}
