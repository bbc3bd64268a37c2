/*
 * Presents the smart alert intro modal. It forwards page and close taps to the view, and logs the
 * Continue tap and each modal display to both analytics delegates.
 */
package com.garnoto.tile.presenters;

import com.garnoto.tile.mvpviews.SmartAlertIntroView;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public class SmartAlertIntroPresenter extends BaseMvpPresenter<SmartAlertIntroView> {

    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private AnalyticsDelegate analyticsDelegate;

    public SmartAlertIntroPresenter(SmartAlertIntroView view,
                                    TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                    AnalyticsDelegate analyticsDelegate) {
        super(view);
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.analyticsDelegate = analyticsDelegate;
    }

    public void onContinueClicked() {
        analyticsDelegate.logButtonClick("Continue");
        tileEventAnalyticsDelegate.trackButtonClick("Continue");
        view.openNextScreen();
    }

    public void onXOutClicked() {
        // Closing logs nothing, unlike Continue.
        view.closeScreen();
    }

    public void onFirstPageClicked() {
        view.showFirstPage();
    }

    public void onSecondPageClicked() {
        view.showSecondPage();
    }

    public void onModalShown() {
        analyticsDelegate.logScreenShown("Modal");
        tileEventAnalyticsDelegate.trackScreenShown("Modal");
        // Passes the same fixed image resource id to the view each time the modal is shown.
        view.showImage(2131231170);
    }
}
