/*
 * Primary sort key, the node's uiIndex, applied before the activation-time ordering.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.data.table.Node

internal object UiIndexSortSelector : (Node) -> Comparable<*> {
    override fun invoke(node: Node) = node.uiIndex
}
