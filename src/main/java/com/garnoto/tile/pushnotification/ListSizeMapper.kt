/*
 * Maps a node list to its size; null entries are counted too.
 */
package com.garnoto.tile.pushnotification

import com.pelsaza.android.data.table.Node

internal object ListSizeMapper : (List<Node?>) -> Int {

    override fun invoke(nodes: List<Node?>): Int {
        return nodes.size
    }
}
