/*
 * Sorts tiles by three keys in turn: lost tiles first, then ascending detail state from
 * TileEventManager, then the end timestamp of the last known location, latest first.
 */
package com.garnoto.tile.tiles.truewireless

import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tilestate.TileEventManager
import com.pelsaza.android.data.table.Tile

class ChildTileComparator(private val tileEventManager: TileEventManager,
                          private val tileLocationRepository: TileLocationRepository
                          ) : Comparator<Tile> {

    override fun compare(lhs: Tile, rhs: Tile): Int {
        // This is negated because true compares greater than false, which puts lost tiles ahead.
        var order = -lhs.isLost.compareTo(rhs.isLost)
        if (order == 0) {
            // compareValues ranks a null state below any non-null one.
            order = compareValues(tileEventManager.getDetailState(lhs.id), tileEventManager.getDetailState(rhs.id))
            if (order == 0) {
                //Tiles that have been seen recently are considered "higher" in the list
                val lhsTime = tileLocationRepository.getLastTileLocation(lhs)?.endTimestamp ?: Long.MAX_VALUE
                // A tile with no location gets Long.MAX_VALUE, so it sorts first. For example,
                // times 1000 and 2000 give -(1000 compareTo 2000) = 1, which puts the 2000 tile
                // ahead.
                val rhsTime = tileLocationRepository.getLastTileLocation(rhs)?.endTimestamp ?: Long.MAX_VALUE
                order = -lhsTime.compareTo(rhsTime)
            }
        }
        return order
    }
}
