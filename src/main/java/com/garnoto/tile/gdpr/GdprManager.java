/*
 * Decides whether the user must see the GDPR screen, and posts the user's answer. checkGdprStatus
 * acts only when the feature flag is on; if the app policies have not loaded yet, it registers as
 * a listener and resumes in onPoliciesLoaded. fetchGdprStatus skips the server when no policy
 * version exists or the stored accepted version already matches. Otherwise it asks the server,
 * then either launches GdprActivity through the handler or stores the version as accepted.
 * postGdpr sends a consent answer and, on success, stores the current policy version, so later
 * checks skip the server.
 */
package com.garnoto.tile.gdpr;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.apppolicies.AppPoliciesListener;
import com.garnoto.tile.apppolicies.AppPoliciesManager;
import com.garnoto.tile.featureflags.GdprFeatureManager;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.gdpr.api.GdprEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.NetworkUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GdprManager implements AppPoliciesListener {

    public static final String TAG = GdprManager.class.getName();

    private GdprFeatureManager featureManager;
    private AppPoliciesManager appPoliciesManager;
    private GdprApi gdprApi;
    private AuthenticationDelegate authenticationDelegate;
    private Handler handler;
    private Context context;
    private PersistenceDelegate persistenceDelegate;

    public GdprManager(GdprFeatureManager featureManager,
                AppPoliciesManager appPoliciesManager,
                GdprApi gdprApi,
                AuthenticationDelegate authenticationDelegate,
                Handler handler,
                Context context,
                PersistenceDelegate persistenceDelegate) {
        this.featureManager = featureManager;
        this.appPoliciesManager = appPoliciesManager;
        this.gdprApi = gdprApi;
        this.authenticationDelegate = authenticationDelegate;
        this.handler = handler;
        this.context = context;
        this.persistenceDelegate = persistenceDelegate;
    }

    public void checkGdprStatus() {
        if (featureManager.isEnabled()) {
            // app policies request is asynchronous - if it hasn't finished we need to wait
            if (appPoliciesManager.getTosUrl() == null ) {
                appPoliciesManager.addListener(this);
            } else {
                fetchGdprStatus();
            }
        }
    }

    @Override
    public void onPoliciesLoaded() {
        // Unregisters before fetching, so a later load event does not start a second fetch.
        appPoliciesManager.removeListener(this);
        fetchGdprStatus();
    }

    public void fetchGdprStatus() {
        // Read once; the callback below stores this captured value, not one read later.
        final String policyVersion = appPoliciesManager.getPolicyVersion();
        if (TextUtils.isEmpty(policyVersion)) {
            return;
        }
        // Example: stored "3" with current "3" returns here; a stored null or "2" goes on to the
        // server call.
        if (persistenceDelegate.getAcceptedPolicyVersion() != null
                && persistenceDelegate.getAcceptedPolicyVersion().equals(policyVersion)) {
            return;
        }
        gdprApi.getGdpr(authenticationDelegate.getToken(), new Callback<GdprEndpoint.GdprGetResponse>() {
            @Override
            public void success(GdprEndpoint.GdprGetResponse gdprGetResponse, Response response) {
                handleGetResponse(gdprGetResponse, response);
            }

            void handleGetResponse(GdprEndpoint.GdprGetResponse gdprGetResponse, Response response) {
                // A null result does nothing: the activity is not launched and no version is
                // stored.
                if (gdprGetResponse.result != null) {
                    if (gdprGetResponse.result.needsOptIn) {
                        // The launch runs on the handler's thread rather than inside the network
                        // callback.
                        handler.post(() -> launchGdprActivity());
                    } else {
                        // The current version is re-read only to check that it is non-null; the
                        // value stored is the one captured before the request.
                        if (appPoliciesManager.getPolicyVersion() != null) {
                            persistenceDelegate.setAcceptedPolicyVersion(policyVersion);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure is only logged and nothing is stored, so the next fetch asks the server
                // again.
                MasterLog.e(TAG, "Error getting GDPR status: " + error);
            }
        });
    }

    public void postGdpr(String token, @Gdpr.OptIn String status,
                         @Gdpr.OptIn String optin, String policyVersion,
                         final GenericCallListener listener) {
        // Offline calls report onError without a request; a request the server rejects reports
        // onFailure instead.
        if (!NetworkUtils.isConnected(context)) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        gdprApi.postGdpr(token, status, optin, policyVersion, new Callback<GdprEndpoint.GdprPostResponse>() {
            @Override
            public void success(GdprEndpoint.GdprPostResponse gdprPostResponse, Response response) {
                handlePostResponse(gdprPostResponse, response);
            }

            void handlePostResponse(GdprEndpoint.GdprPostResponse gdprPostResponse, Response response) {
                // Stores the version current when the response arrives, not the policyVersion
                // argument that was sent.
                persistenceDelegate.setAcceptedPolicyVersion(appPoliciesManager.getPolicyVersion());
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Crashlytics.log("failed to POST /gdpr: " + error);
                // The listener may be null on every path; each callback checks it.
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    public String getPolicyVersion() {
        return appPoliciesManager.getPolicyVersion();
    }

    public String getTosUrl() {
        return appPoliciesManager.getTosUrl();
    }

    private void launchGdprActivity() {
        Intent intent = new Intent(context, GdprActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK clears the existing
        // task first, so the GDPR screen starts as the root of its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * True when the flag is on and a non-empty policy version exists; unlike fetchGdprStatus, it
     * ignores the stored accepted version.
     */
    public boolean isGdprRequired() {
        return featureManager.isEnabled()
                && !TextUtils.isEmpty(appPoliciesManager.getPolicyVersion());
    }
}
