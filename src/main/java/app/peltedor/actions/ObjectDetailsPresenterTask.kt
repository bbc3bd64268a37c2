/*
 * Focuses or unfocuses nodes for the object details presenter, depending on flags: 0 focuses and
 * any other value unfocuses. Each focused id is recorded in selectedNodeIds, so the unfocus pass
 * releases exactly those ids and then empties the set.
 */
package app.peltedor.actions

import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.peltedor.ObjectDetailsActivityPresenter
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node

class ObjectDetailsPresenterTask(private val context: ObjectDetailsActivityPresenter, private val flags: Int): Runnable {
    override final fun run() {
        if(flags == 0) {
            val refNode: Node? = context.nodeCache.findNodeById(context.objectId)
            val idSet: MutableSet<String> = context.selectedNodeIds
            val selectionDelegate: FocusDelegate = context.focusDelegate
            // A group focuses all of its child ids, a tile focuses the object id itself, and a
            // missing node or any other type changes nothing.
            if(refNode is Group) {
                val ids: Array<String> = refNode.childIds.toTypedArray()
                selectionDelegate.focus(*ids)
                idSet.addAll(ids)
            } else {
                if(Node.NodeType.TILE == (if(refNode != null) (refNode.nodeType) else null)) {
                    selectionDelegate.focus(context.objectId)
                    idSet.add(context.objectId)
                }
            }
        } else {
            val set: MutableSet<String> = context.selectedNodeIds
            // The set is copied to an array before it is cleared, so unfocus still receives every
            // id.
            context.focusDelegate.unfocus(*set.toTypedArray())
            set.clear()
        }
    }
}
