/*
 * Predicate that keeps a node only if it is not a phone type and its status is ACTIVATED.
 */
package com.garnoto.tile.pushnotification

import com.pelsaza.android.data.table.Node

private object ActivatedNonPhoneNodeFilter: (Node) -> Boolean {
    override fun invoke(node: Node): Boolean {
        return !node.isPhoneTileType() && node.status == Node.Status.ACTIVATED
    }
}
