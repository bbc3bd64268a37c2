/*
 * Attaches a NUX fragment's layoutListener to its scroll view's view tree observer when a field
 * gains focus, and detaches it when focus leaves. The int mode picks the concrete fragment class
 * the base fragment is cast to. A mode that doesn't match the fragment's real class throws
 * ClassCastException.
 */
package app.nux.listeners

import android.view.View
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment2

/**
 * Adds or removes a NUX fragment's layout listener as the focus changes
 */
class NuxFocusChangeListener(
    private val fragment: ActionBarBaseFragment,
    private val mode: Int
) : View.OnFocusChangeListener {

    /**
     * Mode 0 is the forgot-password fragment, 1 the first sign-up fragment, and any other value
     * the second sign-up fragment.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) = when (mode) {
        0 -> with(fragment as NuxLogInForgotPasswordFragment) {
            // Removal on focus loss only succeeds if layoutListener returns the same instance that
            // was added on focus gain.
            val listener = layoutListener
            if (hasFocus) {
                binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            } else {
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
        1 -> with(fragment as NuxSignUpEnterCredsFragment) {
            // Only this mode checks isAdded, so focus changes on a detached fragment leave the
            // observer untouched.
            if (isAdded) {
                val listener = layoutListener
                if (hasFocus) {
                    binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                } else {
                    binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        }
        else -> with(fragment as NuxSignUpEnterCredsFragment2) {
            // Same add and remove pairing as mode 0, with no isAdded check.
            val listener = layoutListener
            if (hasFocus) {
                binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            } else {
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }
}
