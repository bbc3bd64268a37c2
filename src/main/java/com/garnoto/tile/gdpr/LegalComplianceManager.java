/*
 * Tracks whether the user has accepted the current policy URL and keeps that in step with the GDPR
 * server. The current URL comes from the policies delegate, and the last accepted URL is kept in
 * persistence. An update is needed while the two differ. setUserToS posts an acceptance and stores
 * the URL on success. fetchGdprStatusIfNeeded asks the server and stores the URL when no opt-in is
 * needed. As a policies listener, the class only detaches itself.
 */
package com.garnoto.tile.gdpr;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.apppolicies.AppPoliciesListener;
import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.api.GdprEndpoint;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import strings.LogMessageBuilder;

import timber.log.Timber;

public class LegalComplianceManager implements AppPoliciesListener {

    public final AppPoliciesDelegate appPoliciesDelegate;
    public final GdprApi gdprApi;
    public final Context context;
    public final PersistenceDelegate persistenceDelegate;
    public final AuthenticationDelegate authenticationDelegate;

    public LegalComplianceManager(AppPoliciesManager appPoliciesDelegate,
                                  GdprApi gdprApi,
                                  AuthenticationDelegate authenticationDelegate,
                                  Context context,
                                  PersistenceDelegate persistenceDelegate) {
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.gdprApi = gdprApi;
        this.authenticationDelegate = authenticationDelegate;
        this.context = context;
        this.persistenceDelegate = persistenceDelegate;
    }

    /**
     * Posts acceptance of the current policy with the given marketing choice, and sends nothing
     * when no network is reported. The URL is read once into a final local, so the success
     * callback stores exactly the value that was sent.
     */
    public void setUserToS(@Gdpr.OptIn final String marketingOptIn) {
        String uuid = authenticationDelegate.getUserUuid();;
        final String tos = appPoliciesDelegate.getPolicyServerUrl();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        // No listener is attached to this request.
        final GenericCallListener listener = null;
        // The ToS opt-in is always "ACCEPTED" and only the marketing value varies. The current
        // policy URL goes as the effective ToS version.
        gdprApi.postGdpr(uuid, "ACCEPTED", marketingOptIn, tos, new TileCallback<GdprEndpoint.GdprPostResponse>() {

            @Override
            public void onSuccess(int code, GdprEndpoint.GdprPostResponse bodyResponse) {
                // Stores the policy URL that was sent. If policies changed in between, the newer
                // URL stays unaccepted.
                persistenceDelegate.setUserToS(tos);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures are only logged. The stored ToS stays unchanged, so isTosUpdateNeeded
                // keeps returning true and the acceptance can be sent again.
                String error = "failed to POST /gdpr: " + message;
                CrashlyticsLogger.log(error);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onError(String message) {
                String error = "failed to POST /gdpr: " + message;
                CrashlyticsLogger.log(error);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Returns true when a policy URL exists and differs from the stored one. For example, server
     * "a" with stored null gives true, server "a" with stored "a" gives false, and a null server
     * URL gives false whatever is stored.
     */
    public boolean isTosUpdateNeeded() {
        String tos = appPoliciesDelegate.getPolicyServerUrl();
        String current = persistenceDelegate.getUserToS();
        return tos != null && (current == null || !current.equals(tos));
    }

    public void fetchGdprStatusIfNeeded() {
        // Without a default policy value the manager stops listening and does nothing else.
        if (appPoliciesDelegate.getDefaultPolicyValue() == null) {
            appPoliciesDelegate.removeListener(this);
            return;
        }

        final String tos = appPoliciesDelegate.getPolicyServerUrl();
        // A null or empty URL skips the server call, because there would be nothing to record as
        // accepted.
        if (TextUtils.isEmpty(tos)) {
            return;
        }

        String user = persistenceDelegate.getUserToS();
        // The server is only queried while the stored URL differs from the current one, so an
        // already accepted URL costs no request.
        if (user == null || !user.equals(tos)) {

            String uuid = authenticationDelegate.getUserUuid();

            gdprApi.getGdpr(uuid, new TileCallback<GdprEndpoint.GdprGetResponse>() {

                @Override
                public void onSuccess(int code, GdprEndpoint.GdprGetResponse bodyResponse) {
                    GdprEndpoint.GdprGetResult result = bodyResponse.result;
                    // A null result stores nothing. needsOptIn false means the server already
                    // holds consent, so the current URL is saved and isTosUpdateNeeded turns
                    // false. needsOptIn true leaves the update pending.
                    if (result != null) {
                        if (!result.needsOptIn) {
                            persistenceDelegate.setUserToS(tos);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Errors are only logged, and the stored ToS is unchanged.
                    Timber.e(LogMessageBuilder.concat("Error getting GDPR status: ", errorMessage));
                }

                @Override
                public void onError(String message) {
                    Timber.e(LogMessageBuilder.concat("Error getting GDPR status: ", message));
                }
            });
        }
    }

    /**
     * Unsubscribes on the first policy change and triggers no refresh.
     */
    @Override
    public void onPoliciesChanged() {
        appPoliciesDelegate.removeListener(this);
    }
}
