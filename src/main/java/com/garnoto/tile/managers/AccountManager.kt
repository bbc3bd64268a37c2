/*
 * Wraps the account API calls for user status, profile, password, email, locale and confirmation,
 * and turns their responses into local state. Each public method builds a callback from
 * createSimpleCallback or createCallback and passes it to accountApi. On success the callback
 * writes the returned fields into persistenceDelegate or authenticationDelegate, and then tells
 * the caller's listener. Several methods check network availability first and report onError
 * without sending anything. The password change path can send its request a second time after a
 * conflict response.
 */
package com.garnoto.tile.managers

import android.content.Context
import android.text.TextUtils
import com.garnoto.tile.api.AccountApi
import com.garnoto.tile.endpoints.GetUserStatusEndpoint
import com.garnoto.tile.endpoints.PutUserEmailEndpoint
import com.garnoto.tile.endpoints.PutUserInfoEndpoint
import com.garnoto.tile.endpoints.PutUserLocaleEndpoint
import com.garnoto.tile.endpoints.PutUserOpsResetPasswordEndpoint
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileResponse
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.createCallback
import com.garnoto.tile.utils.createSimpleCallback
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo
import com.pelsaza.android.network.ChangePasswordCallListener
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.network.responses.EmailChangeRequest
import com.pelsaza.android.responsibilities.AuthenticationDelegate

/**
 * Implements AccountDelegate. Its own state is only the injected collaborators; persisted account
 * data lives in persistenceDelegate and user status in authenticationDelegate.
 */
class AccountManager(
    tileAppDelegate: TileAppDelegate,
    private val authenticationDelegate: AuthenticationDelegate,
    private val accountApi: AccountApi,
    persistenceManager: PersistenceDelegate,
    private val changeEmailFeatureManager: ChangeEmailFeatureManager
) : AccountDelegate {

    /**
     * The constructor's persistenceManager is stored under this name, and every callback writes
     * through this field.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val context: Context = tileAppDelegate.context

    /**
     * Fetches the user status and refreshes the cached profile, contact info, status, password
     * flag and Facebook link. resultListener reports whether an email change is pending and which
     * address applies.
     */
    override fun getMyUserStatus(resultListener: ((pendingEmail: Boolean, emailValue: String) -> Unit)?) {
        val authToken = authenticationDelegate.userUuid
        val getUserListener = createSimpleCallback<GetUserStatusEndpoint.GetUserStatusResponse>(success = { _, response ->
            val fullName = response.result.full_name
            val status = response.result.status
            val pendingEmailRequestExists = response.result.email_change_request
            val email = response.result.email
            val universalContactInfo = UniversalContactInfo(
                response.result.universal_contact_email,
                response.result.universal_contact_phone)
            val pendingReturn = changeEmailFeatureManager.getBoolean("pending_email_return")
            // The feature flag forces a fake pending email change request
            val emailChangeRequest = if (pendingReturn) {
                val emailChangePending = EmailChangeRequest()
                emailChangePending.email = "user@mail.example"
                emailChangePending
            } else {
                pendingEmailRequestExists
            }
            if (emailChangeRequest == null) {
                // With no pending change, the server email becomes the stored email, any stored
                // pending email is cleared, and the listener gets (false, email).
                persistenceDelegate.email = email
                persistenceDelegate.pendingEmail = null
                if (resultListener != null) {
                    resultListener(false, email)
                }
            } else {
                // With a pending change, only pendingEmail is written and the stored email is left
                // as it was. The listener gets (true, pending address).
                persistenceDelegate.pendingEmail = emailChangeRequest.email
                if (resultListener != null) {
                    resultListener(true, emailChangeRequest.email)
                }
            }
            persistenceDelegate.userProfileName = fullName
            persistenceDelegate.setUniversalContactInfo(universalContactInfo)
            authenticationDelegate.setUserStatus(status)
            persistenceDelegate.tilePasswordExists = response.result.pw_exists
            persistenceDelegate.facebookConnected = response.result.linked_accounts.contains("fb")
        }, failure = {
        }
        )
        // The failure lambda is empty, so on failure nothing is persisted and resultListener is
        // never called.
        accountApi.getUserStatus(authToken, getUserListener)
    }

    override fun savePassword(oldPassword: String, newPassword: String, listener: ChangePasswordCallListener) {
        // When offline, the listener gets onError and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        invokeChangePassword(listener, oldPassword, newPassword)
    }

    override fun changeGiftRecipient(isSelected: Boolean) {
        val authToken = authenticationDelegate.userUuid
        // Both callbacks are empty, so the caller learns nothing about the outcome.
        val putUserListener = createSimpleCallback<TileResponse>({ _, _ -> }, {})
        accountApi.changeGiftRecipient(authToken, isSelected, putUserListener)
    }

    override fun editProfile(newName: String, listener: GenericCallListener) {
        val authToken = authenticationDelegate.authToken
        // On success the returned name, status, Facebook link and password flag are persisted
        // before listener.onSuccess. On failure only onComplete is called and nothing is
        // persisted.
        val fullNameCallback = createSimpleCallback<PutUserInfoEndpoint.PutUserInfoResponse>(success = { _, response ->
            val newFillName = response.result.full_name
            val status = response.result.status
            persistenceDelegate.userProfileName = newFillName
            authenticationDelegate.setUserStatus(status)
            val fbLinked = response.result.linked_accounts.contains("fb")
            persistenceDelegate.facebookConnected = fbLinked
            persistenceDelegate.tilePasswordExists = response.result.pw_exists
            listener.onSuccess()
        }, failure = {
            listener.onComplete()
        }
        )
        accountApi.editProfile(authToken, newName, null, fullNameCallback)
    }

    override fun sendConfirmationEmail(userEmail: String, listener: GenericCallListener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }

        // Success maps to onSuccess and failure maps to onComplete, the same listener mapping the
        // other GenericCallListener methods use.
        val getListener = createSimpleCallback<TileResponse>(success = { _, _ ->
            listener.onSuccess()
        }, failure = {
            listener.onComplete()
        }
        )
        accountApi.sendConfirmationEmail(userEmail, getListener)
    }

    override fun resetPassword(email: String, listener: GenericCallListener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        // Same offline guard and listener mapping as sendConfirmationEmail, here for the password
        // reset request.
        val resetCallback = createSimpleCallback<PutUserOpsResetPasswordEndpoint.PutUserOpsResetPasswordResponse>(success = { _, _ -> listener.onSuccess() }, failure = { listener.onComplete() })
        accountApi.resetPassword(email, resetCallback)
    }

    private fun invokeChangePassword(listener: ChangePasswordCallListener, oldPassword: String, newPassword: String) {
        // This overload passes isRetry = false, so a call started here may retry once on a 409.
        invokeChangePassword(listener, oldPassword, newPassword, false)
    }

    /**
     * Sends the password change, and sends it again once if the server answers 409. For example, a
     * first 409 (isRetry false) sends a second request with isRetry true; a second 409 then
     * reaches onPasswordChangeFailed. So at most two requests go out per savePassword.
     */
    private fun invokeChangePassword(listener: ChangePasswordCallListener, oldPassword: String, newPassword: String, isRetry: Boolean) {
        val authToken = authenticationDelegate.userUuid
        val changeCallback = createCallback<TileResponse>(error = { _ ->
            listener.onPasswordChangeFailed()
        }, success = { _, _ ->
            listener.onPasswordChanged()
        }, failure = { code, _ ->
            if (code == 400) {
                // A 400 is reported as onCancel, not as a failure, and it is never retried.
                listener.onCancel()
            } else if (!isRetry && code == 409) {
                // Recursion passes the same listener and passwords, so only one outcome callback
                // fires for the whole sequence.
                invokeChangePassword(listener, oldPassword, newPassword, true)
            } else {
                listener.onPasswordChangeFailed()
            }
        }
        )
        // The error lambda above (no response code) always maps to onPasswordChangeFailed, with no
        // retry.
        accountApi.changePassword(authToken, oldPassword, newPassword, null, null, changeCallback)
    }

    override fun sayThanks(first: String?, second: String?, third: String?) {
        // Fire-and-forget: the arguments are passed straight through and the result is ignored.
        accountApi.sayThanks(first, second, third, createSimpleCallback<TileResponse>({ _, _ -> }, { }))
    }

    override fun editUserLocale(locale: String, callback: TileCallback<PutUserLocaleEndpoint.PutUserInfoResponse>) {
        // The locale is saved and callback.onSuccess is called only when the response carries a
        // non-empty locale. With an empty one, the success lambda does nothing, so the callback
        // hears nothing. Failure and error are passed straight to the callback.
        val localeCallback = createCallback<PutUserLocaleEndpoint.PutUserInfoResponse>(success = { responseCode, response -> if (!TextUtils.isEmpty(response.result.locale)) {
            val locale = response.result.locale
            persistenceDelegate.userLocale = locale

            callback.onSuccess(responseCode, response)
        }
        }, failure = { responseCode, message -> callback.onFailure(responseCode, message) }, error = { message -> callback.onError(message) })
        accountApi.editUserLocale(locale, localeCallback)
    }

    override fun sendConfirmationCode(first: String?, second: String?, listener: GenericCallListener) {
        accountApi.sendConfirmationCode(first, second, createSimpleCallback<TileResponse>({ _, _ ->
            authenticationDelegate.setUserStatus("ACTIVATED")
            listener.onSuccess()
        }, { listener.onComplete() }))
    }

    override fun dismissThanks(first: String?, second: String?) {
        // Like sayThanks, the request is sent with no-op callbacks.
        accountApi.dismissThanks(first, second, createSimpleCallback<TileResponse>({ _, _ -> }, { }))
    }

    override fun changeWrongEmail(email: String, listener: GenericCallListener) {
        val authToken = authenticationDelegate.userUuid
        // The stored email is replaced with the address the server returns, not with the email
        // argument. Failure leaves the stored email unchanged and calls onComplete.
        val changeEmailCallback = createSimpleCallback<PutUserEmailEndpoint.PutUserEmailResponse>(success = { _, response ->
            val newEmail = response.result.email
            persistenceDelegate.email = newEmail
            listener.onSuccess()
        }, failure = { listener.onComplete() }
        )
        accountApi.changeWrongEmail(authToken, email, changeEmailCallback)
    }
}
