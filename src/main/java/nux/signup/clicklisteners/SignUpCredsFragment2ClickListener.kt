/*
 * Routes a click on the second credentials screen by mode: 0 goes to the fragment's sign-up
 * handler, and other modes to the presenter's login.
 */
package nux.signup.clicklisteners

import android.view.View
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment2

class SignUpCredsFragment2ClickListener(
    val fragment: NuxSignUpEnterCredsFragment2,
    val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) =
        when (mode) {
            0 -> fragment.onSignUpClicked()
            else -> fragment.presenter.onLoginClicked()
        }
}
