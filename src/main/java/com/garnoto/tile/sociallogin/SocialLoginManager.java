/*
 * Base for social login. It holds the API client and the persistence, authentication, analytics
 * and log-in/log-out delegates. It offers Facebook disconnect, adding a password to the account,
 * analytics passthroughs and a report of Facebook permission state. Subclasses define
 * onLoginStateChanged, which disconnectFacebook calls after success and SocialAuthCallListener
 * calls after authentication. Both network operations check connectivity first, then report
 * onError when offline, onSuccess on HTTP 200, and onComplete on any other code or a transport
 * failure.
 */
package com.garnoto.tile.sociallogin;

import android.content.Context;

import com.facebook.AccessToken;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.api.SocialLoginApi;
import com.garnoto.tile.endpoints.DeleteAuthSocialEndpoint;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.network.GenericErrorListener;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.auth.LogInLogOutListeners;
import com.pelsaza.tile_settings.viewmodels.accounts.DisconnectFacebookListener;

import java.util.Collections;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SocialLoginManager {

    /**
     * Fields are public so SocialAuthCallListener can reach the API and delegates directly.
     */
    public final SocialLoginApi socialLoginApi;
    public final Context context;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final PersistenceDelegate persistenceDelegate;
    public final AuthenticationDelegate authenticationDelegate;
    public final LogInLogOutListeners logInLogOutListeners;

    public interface AuthenticateSocialCallListener extends GenericErrorListener {

        void onAuthenticationFailed();

        void onAccountLinked();

        void onInvalidCredentials();

        void onRecoverableError();

        void onAccountCreated();

        void onCancel();

        void onPasswordResetRequired(String email);
    }

    /**
     * Receives false after a successful disconnect, and true or false from
     * SocialAuthCallListener's authentication result.
     */
    public abstract void onLoginStateChanged(boolean loggedIn);

    public SocialLoginManager(Context context,
                              SocialLoginApi socialLoginApi,
                              AuthenticationDelegate authenticationDelegate,
                              PersistenceDelegate persistenceDelegate,
                              TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                              LogInLogOutListeners logInLogOutListeners) {
        this.context = context;
        this.socialLoginApi = socialLoginApi;
        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.analyticsDelegate = tileEventAnalyticsDelegate;
        this.logInLogOutListeners = logInLogOutListeners;
    }

    public final void trackLoginEvent(boolean success) {
        analyticsDelegate.trackLoginEvent(success);
    }

    public final void trackLogoutEvent(boolean success) {
        analyticsDelegate.trackLogoutEvent(success);
    }

    public final void disconnectFacebook(final DisconnectFacebookListener listener) {
        // Offline, the listener gets onError and no request is sent, so login state is unchanged.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError();
        } else {
            socialLoginApi.deleteAccount("fb", new Callback<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse>() {
                @Override
                public void onResponse(Call<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse> call, Response<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse> response) {
                    switch (response.code()) {
                        case 200:
                            // Login state switches to logged out before the listener is told, so
                            // onSuccess already sees it.
                            SocialLoginManager.this.onLoginStateChanged(false);
                            listener.onSuccess();
                            return;
                        default:
                            listener.onComplete();
                            return;
                    }
                }

                @Override
                public void onFailure(Call<DeleteAuthSocialEndpoint.DeleteAuthSocialResponse> call, Throwable t) {
                    listener.onComplete();
                }
            });
        }
    }

    /**
     * Answered from the locally persisted flag, which addPasswordToAccount sets after a 200
     * response; nothing here asks the server.
     */
    public final boolean hasTilePassword() {
        return persistenceDelegate.getTilePasswordExists();
    }

    public final void addPasswordToAccount(String email, String password, final GenericCallListener genericCallListener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            genericCallListener.onError();
        } else {
            // The email and password are sent with the same "fb" provider string used for
            // authentication and deletion.
            socialLoginApi.addPasswordToTileAccount(email, password, "fb", new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    switch (response.code()) {
                        case 200:
                            // Stored before onSuccess so hasTilePassword returns true inside the
                            // callback; on any failure the flag is left as it was.
                            persistenceDelegate.setTilePasswordExists(true);
                            genericCallListener.onSuccess();
                            return;
                        default:
                            genericCallListener.onComplete();
                            return;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    genericCallListener.onComplete();
                }
            });
        }
    }

    /**
     * Sends both flags with the granted and denied permission sets from AccessToken.getCurrentAccessToken(),
     * or empty sets when it returns null.
     */
    public final void syncFacebookState(boolean connected, boolean requiredPasswordReset) {
        Set<String> grantedPermissions = AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getPermissions() : Collections.emptySet();

        Set<String> deniedPermissions = AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getDeclinedPermissions() : Collections.emptySet();

        // SocialAuthCallListener passes connected as true for every recognised account change, and
        // the reset flag only when a password reset is required.
        analyticsDelegate.trackFacebookState(connected, requiredPasswordReset, grantedPermissions, deniedPermissions);
    }
}
