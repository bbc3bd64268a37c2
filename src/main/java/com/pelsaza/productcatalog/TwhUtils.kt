/*
 * Classifies nodes: a node is a TWH tile when it is a Tile whose archetype code is TWH_LEFT or
 * TWH_RIGHT, and isGroupOrTwh also accepts any Group.
 */
package com.pelsaza.productcatalog

import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

object TwhUtils {
    @JvmStatic
    fun isGroupOrTwh(node: Node): Boolean {
        return node is Group || isTwhTile(node)
    }

    @JvmStatic
    fun isTwhTile(node: Node): Boolean {
        return node is Tile &&
                ("TWH_LEFT" == node.archetypeCode || "TWH_RIGHT" == node.archetypeCode)
    }
}
