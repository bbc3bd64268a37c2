package com.garnoto.tile.lir

import android.view.View
import com.garnoto.tile.lir.data.SetUpTileSelectionData
import com.garnoto.tile.utils.ViewUtils

/**
 * A click on a row of LirTileSelectionAdapter: marks the row and hands its Tile to the listener.
 * A click on the row that is already selected changes nothing.
 */
internal class TileSelectClickListener(
    private val isSelected: Boolean,
    private val holder: LirSetUpViewHolder,
    private val listener: SetUpSelectionListener,
    private val data: SetUpTileSelectionData
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isSelected) return
        ViewUtils.setVisible(true, holder.binding.tileSelectMaskImg)
        listener.onTileSelected(data)
    }
}
