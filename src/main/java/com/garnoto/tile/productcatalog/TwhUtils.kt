/*
 * Classifies nodes: every Group counts, and a Tile counts only when its archetype code is TWH_LEFT
 * or TWH_RIGHT.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

object TwhUtils {
    @JvmStatic
    fun isTwhNode(node: Node?): Boolean {
        return node is Group || isTwhTile(node)
    }

    @JvmStatic
    fun isTwhTile(node: Node?): Boolean {
        // Null nodes and nodes that are not a Tile return false.
        if (node is Tile) {
            return "TWH_LEFT" == node.archetypeCode ||
                "TWH_RIGHT" == node.archetypeCode
        }
        return false
    }
}
