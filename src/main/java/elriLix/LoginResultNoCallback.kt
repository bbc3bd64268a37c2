/*
 * Passes an activity result to the LoginManager with a null callback and returns the manager's
 * boolean.
 */
package elriLix

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

class LoginResultNoCallback(val loginManager: LoginManager):
    CallbackManagerImpl.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        return loginManager.onActivityResult(resultCode, data, null)
    }
}
