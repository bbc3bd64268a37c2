@file:JvmName("SemanticsSortKt")

package androidx.compose.ui.semantics

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode

/**
 * Returns the coordinator of this node's semantics modifier, falling back to the
 * layout node's own coordinator when there is none.
 */
fun LayoutNode.a(): NodeCoordinator {
    val semanticsNode = SemanticsNodeKt.b(this) ?: SemanticsNodeKt.c(this)
    return semanticsNode?.i()?.g ?: B.b
}

/**
 * Depth-first search for the first node, starting with this one, that matches [function].
 */
fun LayoutNode.b(function: (LayoutNode) -> Boolean): LayoutNode? {
    if (function(this)) {
        return this
    }
    val children = q()
    val size = children.size
    for (i in 0 until size) {
        val found = children[i].b(function)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * Collects the semantics modifier nodes below this node into [list], ordered by the
 * children's locations.
 */
fun LayoutNode.c(list: MutableList<SemanticsModifierNode>) {
    // If this node fails F(), none of its descendants are collected.
    if (!F()) {
        return
    }
    val holders = ArrayList<NodeLocationHolder>()
    val children = q()
    val childCount = children.size
    for (i in 0 until childCount) {
        val child = children[i]
        if (child.F()) {
            holders.add(NodeLocationHolder(this, child))
        }
    }
    // The stripe ordering can break the comparison contract; sort again by location then.
    val sorted = try {
        // The strategy is a shared field and is never reset here, so a fallback to Location stays
        // in effect for later sorts.
        NodeLocationHolder.f = NodeLocationHolder.ComparisonStrategy.Stripe
        holders.toMutableList().also { it.sort() }
    } catch (e: IllegalArgumentException) {
        NodeLocationHolder.f = NodeLocationHolder.ComparisonStrategy.Location
        // Copies the unsorted holders again, so no partial order from the failed sort carries
        // over.
        holders.toMutableList().also { it.sort() }
    }
    val sortedNodes = ArrayList<LayoutNode>(sorted.size)
    val sortedCount = sorted.size
    for (i in 0 until sortedCount) {
        sortedNodes.add(sorted[i].c)
    }
    val nodeCount = sortedNodes.size
    for (i in 0 until nodeCount) {
        val node = sortedNodes[i]
        val semanticsNode = SemanticsNodeKt.c(node)
        if (semanticsNode != null) {
            list.add(semanticsNode)
        } else {
            // A child without its own semantics node adds nothing itself; its descendants are
            // collected at its sorted position instead.
            node.c(list)
        }
    }
}
