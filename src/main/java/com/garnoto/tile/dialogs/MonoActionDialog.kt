package com.garnoto.tile.dialogs

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

/**
 * Builds a dialog with a title, a message and one OK button, which closes the dialog and calls its
 * listener with the dialog's view.
 */
class MonoActionDialog {
    companion object {
        /**
         * The message is bodyText when given, else body.
         */
        @JvmStatic
        fun create(
            context: Context,
            titleText: Int,
            bodyText: Int?,
            body: CharSequence?,
            clickListener: View.OnClickListener?
        ): MaterialDialog {
            val dialog = MaterialDialog(context)
            dialog.title(titleText)
            if (bodyText != null) {
                dialog.message(bodyText)
            } else {
                dialog.message(text = body)
            }
            dialog.positiveButton(R.string.ok) { clickListener?.onClick(it.view) }
            return dialog
        }
    }
}
