/*
 * Dialog click listener whose kind alone picks the action; the clicked button is ignored.
 */
package app.dialog

import android.content.DialogInterface

class DialogButtonListener(
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                return
            }
            // Only kind 1 cancels; 0 and every other value dismiss.
            1 -> {
                dialog.cancel()
                return
            }
            else -> dialog.dismiss()
        }
    }
}
