/*
 * Runs the Facebook sign-in step that follows an earlier operation. When that operation reports
 * success, the current Facebook token is sent to the social login API under the provider "fb". The
 * HTTP result then becomes manager state changes, analytics, and one callback on the caller's
 * listener. onComplete from the earlier step counts as a failed sign-up, and onError is passed
 * straight through. All shared state lives in the manager's public fields and methods.
 */
package com.garnoto.tile.sociallogin;

import com.facebook.AccessToken;
import com.garnoto.tile.endpoints.PostAuthSocialEndpoint;
import com.pelsaza.android.network.GenericCallListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SocialAuthCallListener implements GenericCallListener {

    public final SocialLoginManager.AuthenticateSocialCallListener listener;
    public final SocialLoginManager manager;

    /**
     * Accepts a FacebookManager, which the assignment shows to be a SocialLoginManager.
     */
    public SocialAuthCallListener(FacebookManager manager, SocialLoginManager.AuthenticateSocialCallListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        // Authenticate with the current Facebook access token, or an empty one if there is none.
        manager.socialLoginApi.authenticateAccount("fb", AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getToken() : "", new Callback<PostAuthSocialEndpoint.PostAuthSocialResponse>() {
            @Override
            public void onResponse(Call<PostAuthSocialEndpoint.PostAuthSocialResponse> call, Response<PostAuthSocialEndpoint.PostAuthSocialResponse> response) {
                boolean loggedIn;
                // Code 200 signs the user in, 400 is reported as invalid credentials, and any
                // other code as a generic failure; both non-200 branches record a failed sign-up
                // and mark the manager logged out.
                switch (response.code()) {
                    case 200:
                        // User resources are updated before the log-in listeners receive the new
                        // user's uuid, and the manager's login state flips after both.
                        manager.authenticationDelegate.updateUserResources(response.body().result.user);
                        manager.logInLogOutListeners.notifyLogIn(response.body().result.user.user_uuid);
                        loggedIn = true;
                        manager.onLoginStateChanged(loggedIn);

                        String changes = response.body().result.changes;
                        // The changes value picks the callback; calling equals on the literal
                        // means a null or unknown value falls to the last branch, which reports a
                        // link without syncing Facebook state.
                        if ("CREATED_ACCOUNT".equals(changes)) {
                            // Only the created-account path records a successful sign-up.
                            manager.analyticsDelegate.trackSignUpResult(true);
                            listener.onAccountCreated();
                            // A created account is reported with Facebook state connected.
                            // Linked and reset are reported as connected, with reset also flagged
                            // as needing a password reset.
                            manager.syncFacebookState(true, false);
                        } else if ("LINKED_ACCOUNT".equals(changes)) {
                            manager.syncFacebookState(true, false);
                            listener.onAccountLinked();
                        } else if ("RESET_PASSWORD".equals(changes)) {
                            manager.syncFacebookState(true, true);
                            listener.onPasswordResetRequired(response.body().result.user.email);
                        } else {
                            listener.onAccountLinked();
                        }
                        break;
                    case 400:
                        manager.analyticsDelegate.trackSignUpResult(false);
                        loggedIn = false;
                        manager.onLoginStateChanged(loggedIn);
                        listener.onInvalidCredentials();
                        break;
                    default:
                        manager.analyticsDelegate.trackSignUpResult(false);
                        loggedIn = false;
                        manager.onLoginStateChanged(loggedIn);
                        listener.onAuthenticationFailed();
                        break;
                }
            }

            @Override
            public void onFailure(Call<PostAuthSocialEndpoint.PostAuthSocialResponse> call, Throwable t) {
                // A transport failure reports failure but, unlike the non-200 codes, leaves the
                // manager's login state untouched.
                manager.analyticsDelegate.trackSignUpResult(false);
                listener.onAuthenticationFailed();
            }
        });
    }

    @Override
    public final void onComplete() {
        // The earlier step finishing without success is recorded as a failed sign-up.
        manager.analyticsDelegate.trackSignUpResult(false);
        listener.onAuthenticationFailed();
    }

    @Override
    public final void onError() {
        listener.onError();
    }
}
