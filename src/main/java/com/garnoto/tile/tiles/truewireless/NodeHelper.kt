package com.garnoto.tile.tiles.truewireless

import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tilestate.TileEventManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock

/**
 * Resolves group members through nodeCache; child ids the cache cannot resolve are skipped by
 * every method here.
 */
class NodeHelper(
    private val nodeCache: NodeCache,
    private val nodeRepository: NodeRepository,
    private val tileClock: TileClock,
    private val persistenceDelegate: PersistenceDelegate,
    tileEventManager: TileEventManager,
    tileLocationRepository: TileLocationRepository
) {

    /**
     * Decides which child getFirstTile returns for a group; getTiles keeps childIds order instead.
     */
    private val childTileComparator: ChildTileComparator =
        ChildTileComparator(tileEventManager, tileLocationRepository)

    /**
     * Returns the first [Tile] in a [Node]. If the node is a [Group], the childTiles are sorted,
     * and then the first child [Tile] is returned.
     */
    fun getFirstTile(node: Node?): Tile? {
        return when (node) {
            is Tile -> node
            is Group -> {
                // An empty group, or one whose children are all missing from the cache, yields
                // null.
                node.childIds
                    .mapNotNull { nodeId -> nodeCache.getTileById(nodeId) }
                    .sortedWith(childTileComparator)
                    .firstOrNull()
            }
            else -> null
        }
    }

    /**
     * Given a [Node], this will return a flat list of [Tile]s that include that node. If the node
     * is a [Tile], a list containing that tile is returned. If the node is a [Group], it's childTiles
     * are returned.
     */
    fun getTiles(node: Node?): List<Tile> {
        return when (node) {
            is Tile -> listOf(node)
            is Group -> {
                // No sorting here, unlike getFirstTile, so callers wanting a stable "first" tile
                // should use that method.
                return node.childIds.mapNotNull { nodeId -> nodeCache.getTileById(nodeId) }
            }
            else -> emptyList()
        }
    }

    /**
     * Whether the tile, or any child tile of a group, shows a maximized card.
     * The phone's own tile never counts.
     */
    fun hasMaximizedCard(node: Node?): Boolean {
        return when (node) {
            is Tile -> node.showCardMaximized() && persistenceDelegate.getPhoneTileUuid() != node.id
            is Group -> {
                // Each child is checked on its own, so a group counts if any one non-phone child
                // qualifies; an empty group gives false.
                node.childIds
                    .any { nodeId -> hasMaximizedCard(nodeCache.getTileById(nodeId)) }
            }
            else -> false
        }
    }

    /**
     * Minimizes or maximizes the home card of a tile, or of every child tile of a group (the cards
     * hasMinimizedCard and hasMaximizedCard read).
     */
    fun setMinimized(nodeId: String, minimized: Boolean) {
        when (val node = nodeCache.findNodeById(nodeId)) {
            is Tile -> nodeCache.setCardMinimized(node.id, minimized)
            is Group -> node.childIds.forEach { childId -> nodeCache.setCardMinimized(childId, minimized) }
            else -> Unit
        }
    }

    /**
     * Whether the tile, or any child tile of a group, shows a minimized card.
     * The phone's own tile never counts.
     */
    fun hasMinimizedCard(node: Node?): Boolean {
        return when (node) {
            is Tile -> node.showCardMinimized() && persistenceDelegate.getPhoneTileUuid() != node.id
            is Group -> {
                node.childIds
                    .any { nodeId -> hasMinimizedCard(nodeCache.getTileById(nodeId)) }
            }
            else -> false
        }
    }
}
