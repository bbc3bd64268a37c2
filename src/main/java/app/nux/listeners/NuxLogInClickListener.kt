/*
 * Routes clicks on the NUX sign-in credentials screen by mode. Mode 0 starts Facebook sign-in,
 * mode 1 delegates to the fragment's onLogInPressed, and any other value opens password reset. The
 * Facebook path and the reset path both log a DID_TAKE_ACTION_NUX_SIGN_IN_SCREEN event through the
 * fragment's presenter before acting.
 */
package app.nux.listeners

import android.view.View
import app.analytics.ComposeUtils
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.shared.FacebookAuthenticationCallListener
import com.garnoto.tile.nux.shared.NuxAuthBaseFragment
import com.garnoto.tile.sociallogin.FacebookManager
import com.pelsaza.android.analytics.dcs.Dcs

class NuxLogInClickListener(
    private val fragment: NuxLogInEnterCredsFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.logInEnterCredsPresenter.run presenter@{
                val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_IN_SCREEN", "UserAction", "B")
                ComposeUtils.putAndLogEvent(event.payload, "action", "sign_in_with_facebook", event)

                // The node repository listener is registered before any of the login calls below
                // are made.
                nodeRepositoryObserver.registerListener(nodeRepositoryListener)

                facebookManager.run {
                    dcsPiiLogger.prepare()

                    authView?.run { showProgress() }

                    // this@presenter refers to the presenter from the labelled run, not
                    // facebookManager, so the callback listener receives the presenter.
                    loginWithFacebook(
                        FacebookAuthenticationCallListener(this@presenter)
                    )
                }

                // The cast requires authView to be non-null and a NuxAuthBaseFragment. Only the
                // email read permission is requested.
                FacebookManager.getLoginManager()
                    .logInWithReadPermissions(authView as NuxAuthBaseFragment, listOf("email"))
            }
            1 -> fragment.onLogInPressed()
            else -> with(fragment.logInEnterCredsPresenter) {
                val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_SIGN_IN_SCREEN", "UserAction", "B")
                ComposeUtils.putAndLogEvent(event.payload, "action", "reset_password", event)

                // When authView is null nothing is shown, but the event above has already been
                // logged.
                authView?.showForgotPasswordScreen()
            }
        }
    }
}
