package com.garnoto.tile.dialogs

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R

/**
 * The dialog MainActivity opens for a community-find link (built per activity by the graph,
 * CommunityFindDialog_Factory). It tells the user about the community find and closes with OK.
 */
class CommunityFindDialog(private val activity: Activity) {

    private var dialog: MaterialDialog? = null

    fun show() {
        // At most one stays open: a second show() replaces the first.
        dialog?.dismiss()
        dialog = MaterialDialog(activity).apply {
            title(R.string.community_find_dialog_title)
            message(R.string.community_find_dialog_body)
            positiveButton(R.string.ok) { it.dismiss() }
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
