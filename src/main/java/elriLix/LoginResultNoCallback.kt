package elriLix

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager

class LoginResultNoCallback(val loginManager: LoginManager):
    CallbackManagerImpl.Callback {
    /**
     * Forwards the activity result to the login manager with a null callback.
     */
    override fun a(resultCode: Int, data: Intent?) {
        loginManager.c(resultCode, data, null)
    }
}
