/*
 * Pairs a tile, which may be null, with its location for the map; equality and hashing cover both
 * fields.
 */
package com.garnoto.tile.tilesmap

import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileLocation

class TileMapData(
    val tile: Tile?,
    val tileLocation: TileLocation
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileMapData) return false

        if (tile != other.tile) return false
        if (tileLocation != other.tileLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // A null tile hashes as 0, matching equals, which treats two null tiles as equal.
        var result = tile?.hashCode() ?: 0
        result = 31 * result + tileLocation.hashCode()
        return result
    }

    override fun toString(): String = "TileMapData(tile=$tile, tileLocation=$tileLocation)"
}
