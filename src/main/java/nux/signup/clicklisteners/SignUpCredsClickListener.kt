/*
 * Routes a credentials screen click by mode: 0 goes to the fragment's sign-up handler, and
 * anything else to the presenter's sign-in.
 */
package nux.signup.clicklisteners

import android.view.View
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment

class SignUpCredsClickListener(
    val fragment: NuxSignUpEnterCredsFragment,
    val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) =
        when (mode) {
            0 -> fragment.onSignUpClicked()
            else -> fragment.presenter.onSignInClicked()
        }
}
