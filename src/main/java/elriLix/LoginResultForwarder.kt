/*
 * Hands an activity result to the Facebook LoginManager together with the stored callback, so the
 * login outcome reaches that callback, and returns the manager's boolean unchanged.
 */
package elriLix

import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginResultForwarder(
    val loginManager: LoginManager,
    val callback:FacebookCallback<LoginResult>
) : CallbackManagerImpl.Callback {

    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
         return loginManager.onActivityResult(resultCode, data, callback)
    }
}
