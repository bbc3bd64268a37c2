package app.dialog

import android.content.DialogInterface

class DialogButtonListener(
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                di.dismiss()
                return
            }
            1 -> {
                // Only kind 1 cancels, which also fires any cancel listener. Every other kind just
                // dismisses.
                di.cancel()
                return
            }
            else -> di.dismiss()
        }
    }
}
