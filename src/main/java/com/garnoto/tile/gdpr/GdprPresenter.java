/*
 * Turns the GDPR screens' accept and decline actions into analytics events and GdprManager posts.
 * Results go to a listener from the caller or to the attached GdprView. Accept posts "ACCEPTED"
 * with the chosen promotions opt-in. Decline posts "DECLINED" for both fields; on success it calls
 * unregisterGenericCallListener on the authentication delegate, whose outcome picks the view
 * method that runs. deleteAccount only forwards to the view's onDeclined, so a view must be
 * attached before deleteAccount or declineGdpr is called.
 */
package com.garnoto.tile.gdpr;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.content.Context;

import com.garnoto.tile.gdpr.analytics.GdprAnalyticsLogger;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.common.GdprView;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.utils.NetworkUtils;

public class GdprPresenter extends BaseMvpPresenter<GdprView> {

    private Context context;
    private AuthenticationDelegate authenticationDelegate;
    private GdprManager gdprManager;
    private GdprAnalyticsLogger analyticsLogger;

    public GdprPresenter(Context context,
                         AuthenticationDelegate authenticationDelegate,
                         GdprManager gdprManager,
                         GdprAnalyticsLogger analyticsLogger) {
        this.context = context;
        this.authenticationDelegate = authenticationDelegate;
        this.gdprManager = gdprManager;
        this.analyticsLogger = analyticsLogger;
    }

    public void acceptGdpr(@Gdpr.OptIn String promotionsOptin, final GenericCallListener listener) {
        // Logged before the connectivity check, so offline attempts are still counted.
        analyticsLogger.logAcceptAction("home", promotionsOptin);

        // postGdpr repeats this check; an offline caller gets onError either way.
        if (NetworkUtils.isConnected(context)) {
            String policyVersion = gdprManager.getPolicyVersion();
            gdprManager.postGdpr(authenticationDelegate.getToken(), "ACCEPTED", promotionsOptin, policyVersion, listener);
        } else if (listener != null) {
            listener.onError();
        }
    }

    public void deleteAccount() {
        // Does no network work itself: the terms fragment passes this on to its host activity, and
        // the delete-account fragment responds by starting declineGdpr.
        view.onDeclined();
    }

    public void declineGdpr() {
        analyticsLogger.logDeclineAction("home");

        if (NetworkUtils.isConnected(context)) {
            String policyVersion = gdprManager.getPolicyVersion();
            // Both the status and the opt-in are sent as "DECLINED".
            gdprManager.postGdpr(authenticationDelegate.getToken(), "DECLINED", "DECLINED", policyVersion,
                    new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            // Outcome of this second step: success calls showProgress, failure
                            // calls hideProgress, and error calls showError.
                            authenticationDelegate.unregisterGenericCallListener(new GenericCallListener() {
                                @Override
                                public void onSuccess() {
                                    view.showProgress();
                                }

                                @Override
                                public void onFailure() {
                                    view.hideProgress();
                                }

                                @Override
                                public void onError() {
                                    view.showError();
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // A rejected decline post maps to hideProgress, the same as a failure
                            // in the second step.
                            view.hideProgress();
                        }

                        @Override
                        public void onError() {
                            view.showError();
                        }
                    });
        } else {
            // Offline: the view gets showError and nothing is posted or sent on.
            view.showError();
        }
    }
}
