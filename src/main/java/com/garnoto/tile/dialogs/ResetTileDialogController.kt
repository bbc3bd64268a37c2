package com.garnoto.tile.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.data.table.Tile

/**
 * The confirmation before a Tile is reset (the edit screen's reset action). Confirming shows
 * [loadingDialog] and runs [onResetConfirmed]; the caller dismisses the loading dialog when the
 * reset ends.
 */
class ResetTileDialogController(
    context: Context?,
    val tilesDelegate: TilesDelegate,
    val tile: Tile,
    private val onResetConfirmed: () -> Unit
) {
    val loadingDialog = LoadingDialog(context)

    val resetDialog: MaterialDialog = MaterialDialog(requireNotNull(context), ModalDialog).apply {
        title(R.string.reset)
        message(text = context.getString(R.string.reset_tile_dialog_body, tile.name))
        positiveButton(R.string.reset_it) {
            loadingDialog.show()
            onResetConfirmed()
        }
        negativeButton(R.string.cancel)
    }

    /**
     * Told when a removal that started from the edit screen succeeded.
     */
    interface RemoveSuccessfulListener {
        fun onRemoveSuccessful()
    }
}
