package app.dialog

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import com.garnoto.tile.activities.BaseActivity
import android.view.View

/**
 * kind picks how target is cast: 0 as a no-argument callback, 1 as a DeviceAuthDialog, anything
 * else as a nullable UpgradeDialogListener.
 */
class DialogClickListener(
    private val target: Any?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val callback = target as () -> Unit
                // Dismissing first means the callback runs after the dialog is gone.
                di.dismiss()
                callback.invoke()
                return
            }
            1 -> {
                // This kind keeps the dialog open and swaps its content view.
                val dialog = target as DeviceAuthDialog
                val rootView: View = dialog.pb(false)
                dialog.dialog?.setContentView(rootView)
                val request = dialog.l
                if (request != null) {
                    dialog.wb(request)
                }
                return
            }
            else -> {
                val listener = target as BaseActivity.UpgradeDialogListener?
                di.dismiss()
                listener?.onCancel()
                return
            }
        }
    }
}
