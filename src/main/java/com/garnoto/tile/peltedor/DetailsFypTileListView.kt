package com.garnoto.tile.peltedor

/**
 * The list of Tiles that can ring the phone (find your phone), one row per Tile.
 */
interface DetailsFypTileListView {
    /**
     * Redraws the row of the given Tile from its current state.
     */
    fun updateTile(tileId: String)
}
