package com.garnoto.tile.dialogs

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Builds a dialog with a title, a message and two buttons: the first (negative) and the second
 * (positive). Each button closes the dialog and calls its listener with the dialog's view; a cancel
 * calls dismissListener with null.
 */
class BinaryActionsDialog {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            titleText: Int,
            bodyText: Int,
            negativeText: Int,
            negativeClickListener: View.OnClickListener?,
            positiveText: Int,
            positiveClickListener: View.OnClickListener?,
            dismissListener: View.OnClickListener?
        ): MaterialDialog {
            return create(
                context, titleText, bodyText, null, negativeText, negativeClickListener,
                positiveText, positiveClickListener, dismissListener
            )
        }

        /**
         * The message is bodyText when given, else body.
         */
        @JvmStatic
        fun create(
            context: Context,
            titleText: Int,
            bodyText: Int?,
            body: CharSequence?,
            negativeText: Int,
            negativeClickListener: View.OnClickListener?,
            positiveText: Int,
            positiveClickListener: View.OnClickListener?,
            dismissListener: View.OnClickListener?
        ): MaterialDialog {
            val dialog = MaterialDialog(context)
            dialog.title(titleText)
            if (bodyText != null) {
                dialog.message(bodyText)
            } else {
                dialog.message(text = body)
            }
            dialog.negativeButton(negativeText) { negativeClickListener?.onClick(it.view) }
            dialog.positiveButton(positiveText) { positiveClickListener?.onClick(it.view) }
            dialog.setOnCancelListener { dismissListener?.onClick(null) }
            return dialog
        }
    }
}
