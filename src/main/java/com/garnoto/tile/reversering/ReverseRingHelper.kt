/*
 * Decides which tiles can use reverse ring and which have it switched on, reading tiles from
 * nodeCache first and from nodeRepository as a fallback. isReverseRingCapable holds the
 * eligibility rule. getTileList applies that rule to every list the repository emits, and
 * isReverseRingEnabledFor adds the tile's own reverseRingEnabled1 flag on top of it.
 * isNoOtherReverseRingTile then checks whether any other visible tile has reverse ring on.
 */
package com.garnoto.tile.reversering

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.productcatalog.ProductCatalog
import io.reactivex.internal.operators.observable.ObservableMap

class ReverseRingHelper(
    val nodeCache: NodeCache,
    val productCatalog: ProductCatalog,
    nodeShareHelper: NodeShareHelperImpl,
    val nodeRepository: NodeRepository
) {

    val nodeShareHelper: NodeShareHelper = nodeShareHelper

    /**
     * Each emitted list is replaced by its capable tiles only; a list with none gives an empty
     * list, and the emission is not skipped.
     */
    fun getTileList(): ObservableMap<List<Tile>, List<Tile>> =
        ObservableMap<List<Tile>, List<Tile>>(nodeRepository.tilesObservable) { tiles ->
            tiles.filter(::isReverseRingCapable)
        }

    /**
     * Checks run in order and the first one that fails returns false: the node must be a tile
     * type, visible, ACTIVATED, and not a grantee according to nodeShareHelper. Only then is the
     * product catalog asked whether its product code has CAN_DOUBLE_TAP.
     */
    fun isReverseRingCapable(tile: Tile?): Boolean {
        if (tile == null) {
            return true
        }
        val nodeId = tile.id
        return when {
            !tile.isTileType() -> false
            !tile.visible -> false
            tile.status != Node.Status.ACTIVATED -> false
            nodeShareHelper.isGrantee(nodeId) -> false
            else -> {
                val productCode = tile.productCode
                productCatalog.hasCapability(productCode, Product.Capability.CAN_DOUBLE_TAP)
            }
        }
    }

    /**
     * Returns false as soon as another visible tile has reverse ring enabled, and true for an
     * empty visible list; a null nodeId is unequal to every tile id, so every visible tile is
     * checked.
     */
    fun isNoOtherReverseRingTile(nodeId: String?): Boolean {
        for (node in nodeCache.getVisibleTiles()) {
            if (node.id != nodeId && isReverseRingEnabledFor(node.id)) {
                return false
            }
        }
        return true
    }

    /**
     * A null id, or a tile found in neither the cache nor the repository, gives false.
     */
    fun isReverseRingEnabledFor(nodeId: String?): Boolean {
        val tile = nodeId?.let {
            nodeCache.getTileById(it) ?: nodeRepository.getTile(it)
        }
        return if (tile == null) false else {
            isReverseRingCapable(tile) && tile.reverseRingEnabled1
        }
    }
}
