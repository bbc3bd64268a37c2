/*
 * Base for sign-up fragments that maps NuxSignUpView callbacks to host actions. Success and auth
 * completion go to the activity's listener, bound in onAttach. hideLoading opens the log-in screen
 * and showSignUpForm shows a failure toast.
 */
package com.garnoto.tile.nux.signup

import android.content.Context
import android.content.Intent
import com.garnoto.tile.R
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.shared.NuxAuthBaseFragment

abstract class NuxSignUpBaseFragment : NuxAuthBaseFragment(), NuxSignUpView {

    private var listener: NuxSignUpFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes this cast throw ClassCastException.
        listener = context as NuxSignUpFragmentInteractionListener?
    }

    override fun hideLoading() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.let { activity ->
            activity.startActivity(Intent(activity, NuxLogInActivity::class.java))
        }
    }

    override fun showSignUpSuccess(email: String) {
        // Skipped silently if no listener has been bound.
        listener?.onSignUpSuccess(email)
    }

    override fun showSignUpForm() {
        showToast(R.string.failed_to_sign_up)
    }

    override fun onAuthComplete() {
        listener?.onBackNavigated()
    }

}
