package app.dialog

import android.content.DialogInterface
import com.garnoto.tile.activities.BaseActivity
import android.view.View

/**
 * kind picks how target is cast: 0 as a no-argument callback, anything else as a nullable
 * UpgradeDialogListener.
 */
class DialogClickListener(
    private val target: Any?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val callback = target as () -> Unit
                // Dismissing first means the callback runs after the dialog is gone.
                dialog.dismiss()
                callback.invoke()
                return
            }
            else -> {
                val listener = target as BaseActivity.UpgradeDialogListener?
                dialog.dismiss()
                listener?.onCancel()
                return
            }
        }
    }
}
