package com.garnoto.tile.fragments

import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.toa.UpdatingTileSongManager

/**
 * Button callbacks of UpdatingCustomSongFragment's song dialogs. The song manager's listener
 * decides what a button does: in the error dialog, "try again" (kind 0) confirms and "get
 * support" (kind 1) asks shouldDismiss; in the warning dialog, "try again" (kind 2) asks
 * shouldDismiss and "cancel" (kind 3) confirms. The dialog closes itself after the click.
 */
class DialogButtonListener(
    private val kind: Int,
    private val fragment: UpdatingCustomSongFragment,
    private val listener: UpdatingTileSongManager.DialogClickResultListener?
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        when (kind) {
            0, 3 -> listener?.onConfirm()
            else -> listener?.shouldDismiss()
        }
    }
}
