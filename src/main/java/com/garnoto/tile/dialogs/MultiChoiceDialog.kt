package com.garnoto.tile.dialogs

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

/**
 * Builds a dialog that lists one choice per title. Tapping a choice closes the dialog and calls
 * the action at the same index with the dialog's view; titles and actions are matched by index.
 */
class MultiChoiceDialog {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            titles: List<CharSequence>,
            actions: Array<View.OnClickListener>
        ): MaterialDialog {
            val dialog = MaterialDialog(context)
            dialog.listItems(items = titles) { materialDialog, index, _ ->
                actions.getOrNull(index)?.onClick(materialDialog.view)
            }
            return dialog
        }
    }
}
