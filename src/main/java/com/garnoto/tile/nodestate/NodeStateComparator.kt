/*
 * Orders node states so that maximized entries come before all others, while non-maximized entries
 * fall back to HomeListComparator on their nodes.
 */
package com.garnoto.tile.nodestate

import com.garnoto.tile.tiles.HomeListComparator

class NodeStateComparator : Comparator<NodeState> {

    private val homeListComparator = HomeListComparator()

    override fun compare(o1: NodeState, o2: NodeState): Int {
        // Negating reverses ascending order, so with end times 200 and 100 the 200 entry sorts
        // first.
        return if (o1.isMaximized && o2.isMaximized) {
            // Later (or missing) end timestamp comes first
            -(o1.tileState.tileLocation?.endTimestamp ?: Long.MAX_VALUE)
                .compareTo(o2.tileState.tileLocation?.endTimestamp ?: Long.MAX_VALUE)
        } else if (o1.isMaximized) {
            -1
        } else if (o2.isMaximized) {
            1
        } else {
            homeListComparator.compare(o1.node, o2.node)
        }
    }
}
