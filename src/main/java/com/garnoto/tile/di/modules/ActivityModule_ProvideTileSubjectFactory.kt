/*
 * Builds a BehaviorSubject of Tile for the node id from nodeIdProvider, looked up in NodeCache. A
 * Group resolves to one child tile, chosen by archetype code and connection state. A Tile resolves
 * to itself. Any other result, including a missing node, yields no tile. The subject starts with
 * the chosen tile as its current value, or starts with no value when none was found.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Provider

class ActivityModule_ProvideTileSubjectFactory(val module: ActivityModule, val nodeIdProvider: Provider<String>, val nodeCacheProvider: Provider<NodeCache>) : Provider<Any> {

    override fun get(): Any {
        val nodeId: String = nodeIdProvider.get()
        val nodeCache: NodeCache = nodeCacheProvider.get()
        val node: Node? = nodeCache.findNodeById(nodeId)
        val selectedTile: Tile?
        if (node is Group) {
            // Child ids that have no tile in the cache are dropped silently.
            val childTiles = node.childIds.mapNotNull { nodeCache.getTileById(it) }
            // Prefer a connected left button, then a connected right button, then any left, then any right
            val eligibleLeftOrRightButton =
                childTiles.firstOrNull { it.archetypeCode == "TWH_LEFT" && it.isConnected }
                    ?: childTiles.firstOrNull { it.archetypeCode == "TWH_RIGHT" && it.isConnected }
            // Example: children [TWH_RIGHT connected, TWH_LEFT disconnected] give the right tile,
            // and if neither is connected the left one wins.
            val eligibleChild = eligibleLeftOrRightButton
                ?: childTiles.firstOrNull { it.archetypeCode == "TWH_LEFT" }
                ?: childTiles.firstOrNull { it.archetypeCode == "TWH_RIGHT" }
            selectedTile = eligibleChild
        } else if (node is Tile) {
            selectedTile = node
        } else {
            selectedTile = null
        }
        // Subscribers to a default-valued subject get the tile at once; with no tile they wait for
        // a later onNext.
        val tileSubject = selectedTile?.let {
            BehaviorSubject.createDefault(it)
        } ?: BehaviorSubject.create<Tile>()
        return tileSubject
    }
}
