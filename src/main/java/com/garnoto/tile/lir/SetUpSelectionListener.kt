/*
 * Callback that receives the selection data when a tile is picked during set-up.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.lir.data.SetUpTileSelectionData

interface SetUpSelectionListener {
    fun onTileSelected(setUpTileSelectionData: SetUpTileSelectionData)
}
