/*
 * Mediates between the sign-up terms view and analytics. Each user decision is first logged with
 * the screen name sign_up and then passed to the attached GdprView.
 */
package com.garnoto.tile.gdpr.signup;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.common.GdprView;
import com.garnoto.tile.presenters.BaseMvpPresenter;

import javax.inject.Inject;

public class GdprSignUpPresenter extends BaseMvpPresenter<GdprView>  {

    private GdprAnalyticsLogger analyticsLogger;

    @Inject
    public GdprSignUpPresenter(final GdprAnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    public void onAccepted(@Gdpr.OptIn final String optInResponse) {
        analyticsLogger.logAcceptAction("sign_up",optInResponse);
        // Logging comes before the view call, because the view's handler may finish the host
        // activity.
        view.onAccepted(optInResponse);
    }

    public void onDeclined() {
        analyticsLogger.logDeclineAction("sign_up");
        view.onDeclined();
    }
}
