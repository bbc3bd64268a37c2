/*
 * Holds one tile with its matched location and device; any may be null.
 */
package com.garnoto.tile.nodestate

import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.data.table.TileLocation

data class TileState(
    val tile: Tile?,
    val tileLocation: TileLocation?,
    val tileDevice: TileDevice?
)
