/*
 * Drives email and Facebook sign-in, password creation and confirmation-email resending for the
 * attached view, reporting each outcome through nullable view calls. A successful login does not
 * finish at once. Instead nodeRepositoryListener waits for the node repository's first change,
 * removes itself and posts onLoginDeviceSyncFinish to uiHandler, which runs the base class's
 * onAuthFinished. Email login registers the listener before its request and unregisters it on
 * every non-success callback. The Facebook path registers it in the overridden onAuthFinished.
 */
package com.garnoto.tile.nux.login

import android.os.Handler
import com.garnoto.tile.nux.shared.FacebookAuthenticationCallListener
import com.garnoto.tile.nux.shared.NuxAuthBasePresenter
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.tiles.truewireless.NodeRepositoryListener
import com.garnoto.tile.tiles.truewireless.NodeRepositoryObserver
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.network.LogInCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.common.ValidationUtils
import javax.inject.Inject
import timber.log.Timber

class NuxLogInEnterCredsPresenter @Inject constructor(
        val accountDelegate: AccountDelegate,
        val authenticationDelegate: AuthenticationDelegate,
        facebookManager: FacebookManager,
        val nodeRepositoryObserver: NodeRepositoryObserver,
        val uiHandler: Handler
) : NuxAuthBasePresenter<NuxLogInEnterCredsView>(facebookManager) {
    val nodeRepositoryListener = object: NodeRepositoryListener {
        override fun onChanged() {
            // Removing itself first means a single repository change finishes the sign-in once per
            // registration.
            nodeRepositoryObserver.unregisterListener(this)

            // Posted rather than called directly, so onDestroyView can still cancel it by clearing
            // uiHandler.
            uiHandler.post { onLoginDeviceSyncFinish() }
        }
    }

    fun onLogInPressed(email: String, password: String) {
        val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_IN_SCREEN", "UserAction", "B")
        event.bundle.put("action", "sign_in_with_email")
        event.send()

        view?.showProgress()
        view?.disableButtons()

        // Registered before logIn starts, so a repository change that follows success is caught.
        // The onSuccess callback leaves it registered and the progress showing.
        nodeRepositoryObserver.registerListener(nodeRepositoryListener)

        authenticationDelegate.logIn(email, password, object: LogInCallListener {
            override fun onSuccess() {
                Timber.i("Login Success: Wait for NodeRepository Sync")
            }

            // Each callback from here on unregisters the listener, hides progress and re-enables
            // the buttons, then shows one message picked by the outcome. Here that message is the
            // generic login failure.
            override fun onComplete() {
                nodeRepositoryObserver.unregisterListener(nodeRepositoryListener)
                view?.hideProgress()
                view?.enableButtons()
                view?.showLogInFailed()
            }

            override fun onLoginSuccess() {
                nodeRepositoryObserver.unregisterListener(nodeRepositoryListener)
                view?.hideProgress()
                view?.enableButtons()
                view?.showInvalidPasswordError()
            }

            override fun onLoginFailure() {
                nodeRepositoryObserver.unregisterListener(nodeRepositoryListener)
                view?.hideProgress()
                view?.enableButtons()
                view?.onLogInFailure()
            }

            override fun onError() {
                nodeRepositoryObserver.unregisterListener(nodeRepositoryListener)
                view?.hideProgress()
                view?.enableButtons()
                view?.showInternetDown()
            }

            override fun onSignUpRequired() {
                nodeRepositoryObserver.unregisterListener(nodeRepositoryListener)
                view?.hideProgress()
                view?.enableButtons()
                // The confirmation dialog's resend button calls resendConfirmationEmail with this
                // same email.
                view?.showSendConfirmationEmailDialog(email)
            }
        })
    }

    fun onSetPassword(email: String, password: String) {
        // Both checks run locally. If either fails, showInvalidPasswordError is shown and no
        // request is sent.
        if (ValidationUtils.isValidEmail(email)
                && ValidationUtils.validatePassword(password, null) == ValidationUtils.PasswordStatus.VALID) {
            view?.showProgress()
            facebookManager.addPasswordToAccount(email, password.toString(), object: GenericCallListener {
                override fun onSuccess() {
                    // Records that a password now exists before the view is told.
                    facebookManager.persistenceDelegate.setTilePasswordExists(true)
                    view?.hideProgress()
                    view?.onPasswordCreated()
                }

                override fun onComplete() {
                    view?.hideProgress()
                    view?.showFailedToCreatePassword()
                }

                override fun onError() {
                    view?.hideProgress()
                    view?.showInternetDown()
                }
            })
        } else {
            view?.showInvalidPasswordError()
        }
    }

    /**
     * Runs once the node repository has synced after a login; the sign-in then completes.
     */
    fun onLoginDeviceSyncFinish() {
        // Calls the base implementation explicitly. Calling onAuthFinished here would reach the
        // override below and only register the listener again.
        super.onAuthFinished()
    }

    fun onFacebookLoginClicked() {
        view?.showProgress()
        facebookManager.loginWithFacebook(FacebookAuthenticationCallListener(this))
    }

    override fun onAuthFinished() {
        Timber.i("Facebook connect Success: Wait for NodeRepository Sync")
        // Rather than finishing, this waits for the node repository to change, and
        // nodeRepositoryListener then calls onLoginDeviceSyncFinish.
        nodeRepositoryObserver.registerListener(nodeRepositoryListener)
    }

    fun resendConfirmationEmail(email: String) {
        // onSuccess reports the resend, onComplete reports a failure and onError reports a lost
        // connection. No progress indicator is shown for this request.
        accountDelegate.sendConfirmationEmail(email, object: GenericCallListener {
            override fun onSuccess() {
                view?.showResentConfirmationEmail()
            }

            override fun onComplete() {
                view?.showResendConfirmationEmailFailed()
            }

            override fun onError() {
                view?.showInternetDown()
            }
        })
    }
}
