package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.data.table.Tile

/**
 * Post-activation screen for a product that cannot ring: how to find it instead.
 */
interface NuxPostActivationNonRingableTileView : BaseMvpView {
    fun setInstructions(instructions: String)
    fun showTile(tile: Tile)
    fun onDone(tileUuid: String)
}
