/*
 * Handles a Facebook web dialog completion in one of two ways: it passes the result to the
 * fragment, or it finishes the fragment's activity with the bundle as result data.
 */
package app.misc

import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class DialogCompleteListener(private var fragment: FacebookDialogFragment, private var mode: Int) : WebDialog.OnCompleteListener {
    override fun onComplete(bundle: Bundle?, facebookException: FacebookException?) {
        when (mode){
            0 -> {
                fragment.mb(bundle, facebookException)
                return
            }
            else -> {
                // With no activity nothing happens. A null bundle becomes an empty one, and -1 is
                // RESULT_OK.
                val activity = fragment.activity ?: return
                val intent = Intent()
                intent.putExtras(bundle ?: Bundle())
                activity.setResult(-1, intent)
                activity.finish()
                return
            }
        }
    }
}
