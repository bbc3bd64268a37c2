/*
 * Scrolls a NUX fragment's scroll view on every global layout pass. Mode selects the fragment
 * class: 0 is sign-in credentials, 1 forgot password, 2 the first sign-up fragment, and anything
 * else the second. These numbers differ from those NuxFocusChangeListener uses for the same
 * fragments.
 */
package app.nux.listeners

import android.view.View
import android.view.ViewTreeObserver
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment2

/**
 * Scrolls the scroll view of a NUX fragment whenever its layout changes
 */
class ScrollOnLayoutListener(
    private val fragment: ActionBarBaseFragment,
    private val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() = when (mode) {
        0 -> with(fragment as NuxLogInEnterCredsFragment) {
            // Scrolls to scrollTarget's bottom coordinate. Unlike the other modes, this one has no
            // null check on scrollView.
            binding.scrollView.scrollTo(0, binding.scrollTarget.bottom)
        }
        1 -> with(fragment as NuxLogInForgotPasswordFragment) {
            if (binding.scrollView != null) {
                // fullScroll(FOCUS_DOWN) moves to the end of the content rather than to a chosen
                // view.
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
        2 -> with(fragment as NuxSignUpEnterCredsFragment) {
            if (binding.scrollView != null) {
                // Uses scrollTarget's baseline, not its bottom, as the vertical scroll offset.
                binding.scrollView.scrollTo(0, binding.scrollTarget.baseline)
            }
        }
        else -> with(fragment as NuxSignUpEnterCredsFragment2) {
            if (binding.scrollView != null) {
                binding.scrollView.scrollTo(0, binding.scrollTarget.baseline)
            }
        }
    }
}
