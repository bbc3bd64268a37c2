/*
 * Presenter for the partner activation screen. showSetupState pushes a fixed title, message and
 * brand image, shows the not-now link and hides the progress bar; a not-now click closes the
 * screen. Each method writes through view, so attachView must run before any of them.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.R;
import com.garnoto.tile.presenters.BaseMvpPresenter;

class ActivatingPartnerProductPresenter extends BaseMvpPresenter<ActivatingPartnerProductView> {

    public ActivatingPartnerProductPresenter(){}

    public void notNowClicked() {
        view.closeScreen();
    }

    public void setProductCode(String productCode) {
    }

    public void showSetupState() {
        view.setTitle(R.string.set_up_later_title);
        view.setProgressText(R.string.set_up_later_text);
        view.setNotNowVisible(true);
        view.setProgressVisible(false);
        view.setBrandImage(R.drawable.ic_add_from_an_existing_fob);
    }
}
