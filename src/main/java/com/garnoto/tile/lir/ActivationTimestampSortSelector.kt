package com.garnoto.tile.lir

import com.pelsaza.android.data.table.Node

// Returning the negative of the timestamp will cause the list to be sorted in
// reverse chronological order, so the most recently activated Tiles will be shown first.
internal object ActivationTimestampSortSelector : (Node) -> Comparable<*> {
    /**
     * Tie-breaker after UiIndexSortSelector when uiIndex values are equal.
     */
    override fun invoke(node: Node) = -node.activationTimestamp
}
