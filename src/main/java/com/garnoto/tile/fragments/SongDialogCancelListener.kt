package com.garnoto.tile.fragments

import android.content.DialogInterface
import com.garnoto.tile.toa.UpdatingTileSongManager

/**
 * Cancelling UpdatingCustomSongFragment's warning dialog (the fragment going away, or its
 * cancel button) confirms it, as the cancel button does.
 */
class SongDialogCancelListener(
    private val fragment: UpdatingCustomSongFragment,
    private val listener: UpdatingTileSongManager.DialogClickResultListener?
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        listener?.onConfirm()
    }
}
