/*
 * Shared base for sign-in fragments that forwards navigation and auth completion to the host
 * activity and shows toasts for auth results. The listener is set in onAttach by casting the host
 * context. Any host that does not implement NuxLoginFragmentInteractionListener therefore makes
 * attaching fail with ClassCastException. Opening sign-up starts one of two activities depending
 * on feature flags.
 */
package com.garnoto.tile.nux.login

import android.content.Context
import android.content.Intent
import com.garnoto.tile.R
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.nux.shared.NuxAuthBaseFragment
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity2
import com.garnoto.tile.views.DynamicActionBarView
import javax.inject.Inject

abstract class NuxLogInBaseFragment : NuxAuthBaseFragment(), NuxLogInView {

    var listener: NuxLoginFragmentInteractionListener? = null

    @Inject lateinit var nuxNavFeatureManager: NuxNavFeatureManager

    override fun showEnterCredsFragment() {
        listener?.showEnterCredsFragment()
    }

    override fun showForgotPasswordFragment() {
        listener?.showForgotPasswordFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as NuxLoginFragmentInteractionListener
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        // Action-bar back is ignored while the fragment is not added to an activity.
        if (isAdded) {
            listener?.onBackPressed()
        }
    }

    override fun openSignUp() {
        // context is null when the fragment is detached, so nothing starts then; inside run, this
        // is the Context.
        context?.run {
            // Both flags must be on for NuxSignUpActivity2; if either is off, NuxSignUpActivity
            // opens.
            if (nuxNavFeatureManager.isChangeEmailEnabled() && nuxNavFeatureManager.isFullNuxEnabled()) {
                startActivity(Intent(this, NuxSignUpActivity2::class.java))
            } else {
                startActivity(Intent(this, NuxSignUpActivity::class.java))
            }
            finish()
        }
    }

    override fun onAuthComplete() {
        // In NuxLogInActivity this opens the permissions flow and finishes the sign-in activity.
        listener?.launchPermissionsFlow()
    }

    override fun showInvalidUserError() {
        showToast(R.string.sorry_but_invalid_user)
    }

    override fun showResendConfirmationFailed() {
        showToast(R.string.resend_confirmation_email_failed)
    }

    override fun showPasswordResetFailed() {
        showToast(R.string.nux_password_reset_fail)
    }

    override fun showPasswordResetSuccess() {
        showToast(R.string.nux_password_reset_success)
    }

    override fun showPasswordCreated() {
        showToast(R.string.password_created)
    }

}
