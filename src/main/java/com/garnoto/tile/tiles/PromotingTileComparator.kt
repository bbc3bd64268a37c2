/*
 * Sorts nodes with a maximized card ahead of all others and falls back to the parent comparator
 * when neither has one. When both have one, the node whose last tile location ended later comes
 * first, and a node with no location counts as Long.MAX_VALUE, so it leads.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.pelsaza.android.data.table.Node

class PromotingTileComparator(
    private val nodeHelper: NodeHelper,
    private val tileLocationRepository: TileLocationRepository
) : HomeListComparator() {

    override fun compare(lhs: Node, rhs: Node): Int {
        val lhsPromotion = nodeHelper.hasMaximizedCard(lhs)
        val rhsPromotion = nodeHelper.hasMaximizedCard(rhs)

        if (lhsPromotion && rhsPromotion) {
            val lhsEndTimestamp = tileLocationRepository.getLastTileLocation(lhs)?.endTimestamp ?: Long.MAX_VALUE
            val rhsEndTimestamp = tileLocationRepository.getLastTileLocation(rhs)?.endTimestamp ?: Long.MAX_VALUE

            // Negating compareTo gives descending order: with end timestamps 500 and 300,
            // compareTo returns a positive value, and the negation puts the 500 node first.
            return -lhsEndTimestamp.compareTo(rhsEndTimestamp)
        }

        if (lhsPromotion) {
            return -1
        } else if (rhsPromotion) {
            return 1
        }

        return super.compare(lhs, rhs)
    }
}
