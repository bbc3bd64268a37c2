/*
 * Wraps the Facebook SDK login flow on top of SocialLoginManager and keeps the connected flag in
 * persistence for FacebookManagerSettingsDelegate. loginWithFacebook registers a callback on the
 * shared LoginManager through this instance's callback manager. The host must forward activity
 * results through onActivityResult so the SDK can deliver them to that callback. Login state
 * changes update the stored flag, and on logout the SDK is logged out too.
 */
package com.garnoto.tile.sociallogin

import android.content.Context
import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.api.SocialLoginApi
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.tile_settings.delegates.FacebookManagerSettingsDelegate

open class FacebookManager(
    context: Context,
    socialLoginApi: SocialLoginApi,
    authenticationDelegate: AuthenticationDelegate,
    persistenceDelegate: PersistenceDelegate,
    analyticsDelegate: TileEventAnalyticsDelegate,
    logInLogOutListeners: LogInLogOutListeners
) : SocialLoginManager(
    context,
    socialLoginApi,
    authenticationDelegate,
    persistenceDelegate,
    analyticsDelegate,
    logInLogOutListeners
) , FacebookManagerSettingsDelegate {

    /**
     * Holds the callback registered in loginWithFacebook, which is reached only through
     * onActivityResult.
     */
    private val callbackManager = CallbackManagerImpl()

    override fun isFacebookLoggedIn(): Boolean {
        return persistenceDelegate.facebookConnected
    }

    override fun onLoginStateChanged(loggedIn: Boolean) {
        if (!loggedIn) {
            // On logout the SDK session is ended as well as the stored flag being cleared.
            getLoginManager().logOut()
        }
        persistenceDelegate.facebookConnected = loggedIn
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun loginWithFacebook(listener: SocialLoginManager.AuthenticateSocialCallListener) {
        val loginManager = getLoginManager()
        val loginCallback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Was the email permission denied?
                val containEmail = result.recentlyDeniedPermissions.contains("email")
                if (containEmail) {
                    listener.onInvalidCredentials()
                } else {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        listener.onError()
                    } else {
                        // With network available, the result is handed to
                        // authenticationDelegate.deleteAccount through a SocialAuthCallListener
                        // that wraps the caller's listener.
                        val listenerCallback = SocialAuthCallListener(this@FacebookManager, listener)
                        authenticationDelegate.deleteAccount(listenerCallback)
                    }
                }
            }

            override fun onError(e: FacebookException) {
                // Only these two exact messages count as connectivity failures and go to onError,
                // while any other message, including null, is reported as recoverable.
                if ("net::ERR_INTERNET_DISCONNECTED" == e.message || "CONNECTION_FAILURE: CONNECTION_FAILURE" == e.message) {
                    listener.onError()
                } else {
                    listener.onRecoverableError()
                }
            }

            override fun onCancel() {
                listener.onCancel()
            }
        }
        loginManager.registerCallback(callbackManager, loginCallback)
    }

    companion object {
        /**
         * Returns the SDK's shared LoginManager, so registering a callback and logging out act on
         * the same instance.
         */
        @JvmStatic fun getLoginManager(): LoginManager {
            return LoginManager.getInstance()
        }
    }
}
